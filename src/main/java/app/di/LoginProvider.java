/*
 * Supplies LoginCodeInteractor by passing a resolved FavouriteToggleInteractor to
 * ImplAdapters.bindLoginCodeInteractor.
 */
package app.di;

import app.usecase.FavouriteToggleInteractor;
import app.usecase.LoginCodeInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginProvider implements Factory<LoginCodeInteractor> {
    private final Provider<FavouriteToggleInteractor> favouriteToggleInteractorProvider;

    public LoginProvider(Provider<FavouriteToggleInteractor> favouriteToggleInteractorProvider) {
        this.favouriteToggleInteractorProvider = favouriteToggleInteractorProvider;
    }

    @Override
    public LoginCodeInteractor get() {
        return provide(favouriteToggleInteractorProvider.get());
    }

    public static LoginCodeInteractor provide(FavouriteToggleInteractor favouriteToggleInteractor) {
        // This factory calls a dedicated bind method rather than asImpl. A null result still
        // throws NullPointerException through the same precondition.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.bindLoginCodeInteractor(favouriteToggleInteractor));
    }
}
