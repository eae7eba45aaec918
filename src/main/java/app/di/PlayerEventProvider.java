/*
 * Produces SnoozeContract from a ShakeSnoozeController by calling bindTokenProvider on an injected
 * PlayerModule.
 */
package app.di;

import snooze.ShakeSnoozeController;
import snooze.SnoozeContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerEventProvider implements Factory<SnoozeContract> {
    /**
     * The module is injected, so bindTokenProvider runs on whichever PlayerModule instance the
     * component supplies.
     */
    private final Provider<PlayerModule> playerModuleProvider;
    private final Provider<ShakeSnoozeController> shakeSnoozeControllerProvider;

    public PlayerEventProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<ShakeSnoozeController> shakeSnoozeControllerProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.shakeSnoozeControllerProvider = shakeSnoozeControllerProvider;
    }

    @Override
    public SnoozeContract get() {
        // The module is resolved first and the controller second, as provide expects. Nothing is
        // cached between calls.
        return provide(playerModuleProvider.get(), shakeSnoozeControllerProvider.get());
    }

    public static SnoozeContract provide(PlayerModule playerModule, ShakeSnoozeController shakeSnoozeController) {
        // A null from bindTokenProvider throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(playerModule.bindTokenProvider(shakeSnoozeController));
    }
}
