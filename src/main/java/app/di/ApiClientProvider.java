/*
 * Provides the MainApiService binding. A resolved ContentRepository goes to
 * NetworkModule.bindProductDataSource, and code asking for MainApiService receives what that
 * method returns.
 */
package app.di;

import app.api.MainApiService;
import app.repository2.ContentRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiClientProvider implements Factory<MainApiService> {
    private final Provider<ContentRepository> contentRepositoryProvider;

    public ApiClientProvider(Provider<ContentRepository> contentRepositoryProvider) {
        this.contentRepositoryProvider = contentRepositoryProvider;
    }

    @Override
    public MainApiService get() {
        return provide(contentRepositoryProvider.get());
    }

    public static MainApiService provide(ContentRepository contentRepository) {
        // If bindProductDataSource returns null, checkNotNullFromProvides throws
        // NullPointerException at this point instead of injecting null.
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.bindProductDataSource(contentRepository));
    }
}
