/*
 * Supplies MediaInfoCache by adapting a resolved HomeTypeProvider through ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.HomeTypeProvider;
import app.usecase.MediaInfoCache;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LibraryProvider implements Factory<MediaInfoCache> {
    private final Provider<HomeTypeProvider> homeTypeProviderProvider;

    public LibraryProvider(Provider<HomeTypeProvider> homeTypeProviderProvider) {
        this.homeTypeProviderProvider = homeTypeProviderProvider;
    }

    @Override
    public MediaInfoCache get() {
        return provide(homeTypeProviderProvider.get());
    }

    public static MediaInfoCache provide(HomeTypeProvider homeTypeProvider) {
        // A null adapter result throws NullPointerException before reaching MediaInfoCache
        // consumers.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(homeTypeProvider));
    }
}
