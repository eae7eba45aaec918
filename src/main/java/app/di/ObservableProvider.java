package app.di;

import app.state.ValueSource;

public final class ObservableProvider implements bf.a_2 {
    /**
     * Supplies the release date setting key from SettingsKeys as a source.
     */
    public static ValueSource<df.y_2> provide() {
        return ud.b_2.d(SettingsKeys.instance.releaseDateKey());
    }
}
