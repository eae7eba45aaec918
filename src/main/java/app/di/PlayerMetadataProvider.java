/*
 * Produces SnoozeFeature from a SnoozeController by calling bindLicenseRefresher on an injected
 * PlayerModule.
 */
package app.di;

import snooze.SnoozeController;
import snooze.SnoozeFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerMetadataProvider implements Factory<SnoozeFeature> {
    /**
     * The module is held as a provider because bindLicenseRefresher is invoked on an instance.
     */
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<SnoozeController> snoozeControllerProvider;

    public PlayerMetadataProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<SnoozeController> snoozeControllerProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.snoozeControllerProvider = snoozeControllerProvider;
    }

    @Override
    public SnoozeFeature get() {
        // The module is resolved first and the controller second. The factory keeps neither
        // between calls.
        return provide(playerModuleProvider.get(), snoozeControllerProvider.get());
    }

    public static SnoozeFeature provide(PlayerModule playerModule, SnoozeController snoozeController) {
        // A null from bindLicenseRefresher throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(playerModule.bindLicenseRefresher(snoozeController));
    }
}
