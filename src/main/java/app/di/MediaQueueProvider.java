/*
 * Supplies app.usecase.HomeStore from a HomeInteractor via ImplAdapters.bindHomeStore.
 * SleepTimerStateProvider supplies the separate app.cache.HomeStore type.
 */
package app.di;

import app.usecase.HomeInteractor;
import app.usecase.HomeStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaQueueProvider implements Factory<HomeStore> {
    private final Provider<HomeInteractor> homeInteractorProvider;

    public MediaQueueProvider(Provider<HomeInteractor> homeInteractorProvider) {
        this.homeInteractorProvider = homeInteractorProvider;
    }

    @Override
    public HomeStore get() {
        return provide(homeInteractorProvider.get());
    }

    public static HomeStore provide(HomeInteractor homeInteractor) {
        // A null from bindHomeStore throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.bindHomeStore(homeInteractor));
    }
}
