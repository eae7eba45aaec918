package app.di;

import app.state.OptionalStateSource;

public final class StringFlowProvider implements bf.a_2 {
    /**
     * Supplies the user email setting key from SettingsKeys as an optional source.
     */
    public static OptionalStateSource<String> provide() {
        return ud.b_2.d(SettingsKeys.instance.userEmailKey());
    }
}
