package app.di;

import app.state.ValueRelay;

public final class ConfigFlowProvider implements bf.a_2 {
    /**
     * Supplies the language setting key from SettingsKeys as an integer relay.
     */
    public static ValueRelay.IntegerRelay provide() {
        return ud.b_2.d(SettingsKeys.instance.languageKey());
    }
}
