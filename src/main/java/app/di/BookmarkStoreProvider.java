/*
 * Supplies RecentSearchUseCase from a RecentSearchSaver through ImplAdapters.asImpl. The saver is
 * resolved only when get() runs.
 */
package app.di;

import app.usecase.RecentSearchSaver;
import app.usecase.RecentSearchUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookmarkStoreProvider implements Factory<RecentSearchUseCase> {
    private final Provider<RecentSearchSaver> recentSearchSaverProvider;

    public BookmarkStoreProvider(Provider<RecentSearchSaver> recentSearchSaverProvider) {
        this.recentSearchSaverProvider = recentSearchSaverProvider;
    }

    @Override
    public RecentSearchUseCase get() {
        return provide(recentSearchSaverProvider.get());
    }

    public static RecentSearchUseCase provide(RecentSearchSaver recentSearchSaver) {
        // The static form lets a component call the binding directly with a saver it already
        // built. A null result throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(recentSearchSaver));
    }
}
