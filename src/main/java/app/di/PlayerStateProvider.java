/*
 * Produces SnoozeVolumeCalculator by handing a DefaultSnoozeVolumeCalculator to
 * provideSnoozeVolumeCalculator on an injected PlayerModule.
 */
package app.di;

import snooze.DefaultSnoozeVolumeCalculator;
import snooze.SnoozeVolumeCalculator;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlayerStateProvider implements Factory<SnoozeVolumeCalculator> {
    private final Provider<PlayerModule> playerModuleProvider;
    /**
     * The default calculator is fetched from this provider on each call and is not stored by the
     * factory.
     */
    private final Provider<DefaultSnoozeVolumeCalculator> defaultSnoozeVolumeCalculatorProvider;

    public PlayerStateProvider(Provider<PlayerModule> playerModuleProvider,
            Provider<DefaultSnoozeVolumeCalculator> defaultSnoozeVolumeCalculatorProvider) {
        this.playerModuleProvider = playerModuleProvider;
        this.defaultSnoozeVolumeCalculatorProvider = defaultSnoozeVolumeCalculatorProvider;
    }

    @Override
    public SnoozeVolumeCalculator get() {
        // Both providers are read in provide's parameter order, module first, every time the
        // component asks for a calculator.
        return provide(playerModuleProvider.get(), defaultSnoozeVolumeCalculatorProvider.get());
    }

    public static SnoozeVolumeCalculator provide(PlayerModule playerModule,
            DefaultSnoozeVolumeCalculator defaultSnoozeVolumeCalculator) {
        // Consumers asking for SnoozeVolumeCalculator get whatever the module returns for the
        // default implementation. A null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(playerModule.provideSnoozeVolumeCalculator(defaultSnoozeVolumeCalculator));
    }
}
