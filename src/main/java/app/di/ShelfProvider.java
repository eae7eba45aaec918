package app.di;

import app.repository.RecentlyPlayedRepository;
import app.repository.RecentlyPlayedRepositoryImpl;

public final class ShelfProvider implements bf.a_2 {
    /**
     * Binds RecentlyPlayedRepository to RecentlyPlayedRepositoryImpl through InteractorModule.
     */
    public static RecentlyPlayedRepository provide(RecentlyPlayedRepositoryImpl recentlyPlayedRepositoryImpl) {
        return ud.b_2.d(InteractorModule.INSTANCE.bindRecentlyPlayedRepository(recentlyPlayedRepositoryImpl));
    }
}
