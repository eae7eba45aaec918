/*
 * Produces CastConnection from a CastConnectionManager by calling provideCastConnection on an
 * injected PlayerModule.
 */
package app.di;

import app.cast.CastConnection;
import app.cast.CastConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerBindingProvider implements Factory<CastConnection> {
    /**
     * The module is held as a provider because provideCastConnection is an instance method, so the
     * result depends on which PlayerModule is supplied.
     */
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<CastConnectionManager> castConnectionManagerProvider;

    public PlayerBindingProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<CastConnectionManager> castConnectionManagerProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.castConnectionManagerProvider = castConnectionManagerProvider;
    }

    @Override
    public CastConnection get() {
        // The module is resolved first and the manager second, matching provide's parameter order.
        // Nothing is kept between calls.
        return provide(playerModuleProvider.get(), castConnectionManagerProvider.get());
    }

    public static CastConnection provide(PlayerModule playerModule, CastConnectionManager castConnectionManager) {
        // A null connection throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(playerModule.provideCastConnection(castConnectionManager));
    }
}
