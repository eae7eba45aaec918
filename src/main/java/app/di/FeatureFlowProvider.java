package app.di;

import app.download.MediaDownloadInfoEvent;
import app.state.ValueSource;

public final class FeatureFlowProvider implements bf.a_2 {
    /**
     * Supplies the recent search setting key from SettingsKeys as a source.
     */
    public static ValueSource<MediaDownloadInfoEvent> provide() {
        return ud.b_2.d(SettingsKeys.instance.recentSearchKey());
    }
}
