/*
 * Produces AutoSnoozeChecker by calling provideAutoSnoozeChecker on an injected PlayerModule with
 * an AppPrefsAutoSnoozeChecker.
 */
package app.di;

import snooze.AppPrefsAutoSnoozeChecker;
import snooze.AutoSnoozeChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerSourceProvider implements Factory<AutoSnoozeChecker> {
    private final Provider<PlayerModule> playerModuleProvider;
    /**
     * It is resolved together with the module on every get() call, so the checker passed in is
     * whatever this provider returns at that moment.
     */
    private final Provider<AppPrefsAutoSnoozeChecker> appPrefsAutoSnoozeCheckerProvider;

    public PlayerSourceProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<AppPrefsAutoSnoozeChecker> appPrefsAutoSnoozeCheckerProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.appPrefsAutoSnoozeCheckerProvider = appPrefsAutoSnoozeCheckerProvider;
    }

    @Override
    public AutoSnoozeChecker get() {
        // The order here, module then preferences checker, must match provide's parameter list.
        return provide(playerModuleProvider.get(), appPrefsAutoSnoozeCheckerProvider.get());
    }

    public static AutoSnoozeChecker provide(PlayerModule playerModule,
            AppPrefsAutoSnoozeChecker appPrefsAutoSnoozeChecker) {
        // The module's result is null-checked. A null throws NullPointerException instead of
        // reaching consumers of AutoSnoozeChecker.
        return Preconditions.checkNotNullFromProvides(playerModule.provideAutoSnoozeChecker(appPrefsAutoSnoozeChecker));
    }
}
