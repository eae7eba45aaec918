/*
 * Binds LogUploadContract to UserLogUploader through RepositoryModule.bindLogUploadContract. The
 * uploader is resolved when get() runs.
 */
package app.di;

import app.domain.repository.LogUploadContract;
import app.domain.repository.UserLogUploader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShareProvider implements Factory<LogUploadContract> {
    private final Provider<UserLogUploader> userLogUploaderProvider;

    public ShareProvider(Provider<UserLogUploader> userLogUploaderProvider) {
        this.userLogUploaderProvider = userLogUploaderProvider;
    }

    @Override
    public LogUploadContract get() {
        return provide(userLogUploaderProvider.get());
    }

    public static LogUploadContract provide(UserLogUploader userLogUploader) {
        // A null result throws NullPointerException before reaching consumers.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindLogUploadContract(userLogUploader));
    }
}
