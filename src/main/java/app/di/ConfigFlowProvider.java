/*
 * Supplies an IntegerRelay taken from SettingsKeys.languageKey(). Nothing has to be injected, so
 * get() only forwards to provide().
 */
package app.di;

import app.state.ValueRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFlowProvider implements Factory<ValueRelay.IntegerRelay> {
    public ConfigFlowProvider() {
    }

    @Override
    public ValueRelay.IntegerRelay get() {
        return provide();
    }

    /**
     * The relay comes straight from the SettingsKeys singleton and is null-checked.
     */
    public static ValueRelay.IntegerRelay provide() {
        return Preconditions.checkNotNullFromProvides(SettingsKeys.instance.languageKey());
    }
}
