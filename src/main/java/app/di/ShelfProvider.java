/*
 * Binds RecentlyPlayedRepository to RecentlyPlayedRepositoryImpl through
 * InteractorModule.bindRecentlyPlayedRepository. The implementation is fetched from its provider
 * on each get().
 */
package app.di;

import app.repository.RecentlyPlayedRepository;
import app.repository.RecentlyPlayedRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShelfProvider implements Factory<RecentlyPlayedRepository> {
    private final Provider<RecentlyPlayedRepositoryImpl> recentlyPlayedRepositoryImplProvider;

    public ShelfProvider(Provider<RecentlyPlayedRepositoryImpl> recentlyPlayedRepositoryImplProvider) {
        this.recentlyPlayedRepositoryImplProvider = recentlyPlayedRepositoryImplProvider;
    }

    @Override
    public RecentlyPlayedRepository get() {
        // Nothing is stored between calls, so each request repeats the lookup and the module call.
        return provide(recentlyPlayedRepositoryImplProvider.get());
    }

    public static RecentlyPlayedRepository provide(RecentlyPlayedRepositoryImpl recentlyPlayedRepositoryImpl) {
        // A null repository from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.bindRecentlyPlayedRepository(recentlyPlayedRepositoryImpl));
    }
}
