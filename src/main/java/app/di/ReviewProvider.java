/*
 * Supplies GetDownloadUseCase by adapting a resolved RegisterRepository through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.GetDownloadUseCase;
import app.usecase.RegisterRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReviewProvider implements Factory<GetDownloadUseCase> {
    private final Provider<RegisterRepository> registerRepositoryProvider;

    public ReviewProvider(Provider<RegisterRepository> registerRepositoryProvider) {
        this.registerRepositoryProvider = registerRepositoryProvider;
    }

    @Override
    public GetDownloadUseCase get() {
        return provide(registerRepositoryProvider.get());
    }

    public static GetDownloadUseCase provide(RegisterRepository registerRepository) {
        // The repository arrives already built and is only adapted here. A null result throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(registerRepository));
    }
}
