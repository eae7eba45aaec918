/*
 * Produces AutoSnoozeContract from an AutoSnoozeController by calling bindCryptoKeyStore on an
 * injected PlayerModule.
 */
package app.di;

import snooze.AutoSnoozeContract;
import snooze.AutoSnoozeController;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerCacheProvider implements Factory<AutoSnoozeContract> {
    /**
     * The module comes through a provider because bindCryptoKeyStore is called on an instance, not
     * on a static singleton.
     */
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<AutoSnoozeController> autoSnoozeControllerProvider;

    public PlayerCacheProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<AutoSnoozeController> autoSnoozeControllerProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.autoSnoozeControllerProvider = autoSnoozeControllerProvider;
    }

    @Override
    public AutoSnoozeContract get() {
        // Both providers are read in parameter order on every get() call, and the factory stores
        // neither result.
        return provide(playerModuleProvider.get(), autoSnoozeControllerProvider.get());
    }

    public static AutoSnoozeContract provide(PlayerModule playerModule, AutoSnoozeController autoSnoozeController) {
        // The contract is handed out only if bindCryptoKeyStore returns non-null. Otherwise
        // NullPointerException is thrown.
        return Preconditions.checkNotNullFromProvides(playerModule.bindCryptoKeyStore(autoSnoozeController));
    }
}
