package app.di;

import app.usecase.HomeInteractor;
import app.usecase.HomeStore;

public final class MediaQueueProvider implements bf.a_2 {
    /**
     * Binds the usecase HomeStore to HomeInteractor through ImplAdapters.
     */
    public static HomeStore provide(HomeInteractor homeInteractor) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindHomeStore(homeInteractor));
    }
}
