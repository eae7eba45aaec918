/*
 * Supplies a StringRelay from SettingsKeys.themeKey(). Nothing is injected, and a null relay
 * throws NullPointerException.
 */
package app.di;

import app.state.ValueRelay;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringStateFlowProvider implements Factory<ValueRelay.StringRelay> {
    public StringStateFlowProvider() {
    }

    @Override
    public ValueRelay.StringRelay get() {
        return provide();
    }

    public static ValueRelay.StringRelay provide() {
        return Preconditions.checkNotNullFromProvides(SettingsKeys.instance.themeKey());
    }
}
