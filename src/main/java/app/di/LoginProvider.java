package app.di;

import app.usecase.FavouriteToggleInteractor;
import app.usecase.LoginCodeInteractor;

public final class LoginProvider implements bf.a_2 {
    /**
     * Binds LoginCodeInteractor to FavouriteToggleInteractor through ImplAdapters.
     */
    public static LoginCodeInteractor provide(FavouriteToggleInteractor favouriteToggleInteractor) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindLoginCodeInteractor(favouriteToggleInteractor));
    }
}
