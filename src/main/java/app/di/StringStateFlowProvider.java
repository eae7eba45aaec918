package app.di;

import app.state.ValueRelay;

public final class StringStateFlowProvider implements bf.a_2 {
    /**
     * Supplies the theme setting key from SettingsKeys as a string relay.
     */
    public static ValueRelay.StringRelay provide() {
        return ud.b_2.d(SettingsKeys.instance.themeKey());
    }
}
