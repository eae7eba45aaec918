/*
 * Supplies InboxQuery from a PlayerStopInteractor via ImplAdapters.asImpl. get() resolves the
 * interactor on each call and delegates to the static provide.
 */
package app.di;

import app.usecase.InboxQuery;
import app.usecase.PlayerStopInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BookProvider implements Factory<InboxQuery> {
    private final Provider<PlayerStopInteractor> playerStopInteractorProvider;

    public BookProvider(Provider<PlayerStopInteractor> playerStopInteractorProvider) {
        this.playerStopInteractorProvider = playerStopInteractorProvider;
    }

    @Override
    public InboxQuery get() {
        return provide(playerStopInteractorProvider.get());
    }

    public static InboxQuery provide(PlayerStopInteractor playerStopInteractor) {
        // A null adapter result becomes a NullPointerException here instead of an injected null.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(playerStopInteractor));
    }
}
