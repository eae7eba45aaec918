package app.di;

import app.domain.repository.LogUploadContract;
import app.domain.repository.UserLogUploader;

public final class ShareProvider implements bf.a_2 {
    /**
     * Binds LogUploadContract to UserLogUploader through RepositoryModule.
     */
    public static LogUploadContract provide(UserLogUploader userLogUploader) {
        return ud.b_2.d(RepositoryModule.INSTANCE.bindLogUploadContract(userLogUploader));
    }
}
