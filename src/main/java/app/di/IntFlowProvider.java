package app.di;

import app.state.StateSource;

public final class IntFlowProvider implements bf.a_2 {
    /**
     * Supplies the page size setting key from SettingsKeys as an Integer source.
     */
    public static StateSource<Integer> provide() {
        return ud.b_2.d(SettingsKeys.instance.pageSizeKey());
    }
}
