package app.di;

import app.usecase.RecentSearchSaver;
import app.usecase.RecentSearchUseCase;

public final class BookmarkStoreProvider implements bf.a_2 {
    /**
     * Binds RecentSearchUseCase to RecentSearchSaver through ImplAdapters.
     */
    public static RecentSearchUseCase provide(RecentSearchSaver recentSearchSaver) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindRecentSearchUseCase(recentSearchSaver));
    }
}
