/*
 * Supplies a ValueSource of MediaDownloadInfoEvent taken from SettingsKeys.recentSearchKey().
 * There are no dependencies to resolve.
 */
package app.di;

import app.download.MediaDownloadInfoEvent;
import app.state.ValueSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureFlowProvider implements Factory<ValueSource<MediaDownloadInfoEvent>> {
    public FeatureFlowProvider() {
    }

    @Override
    public ValueSource<MediaDownloadInfoEvent> get() {
        return provide();
    }

    public static ValueSource<MediaDownloadInfoEvent> provide() {
        // get() simply delegates here, and the returned source is null-checked.
        return Preconditions.checkNotNullFromProvides(SettingsKeys.instance.recentSearchKey());
    }
}
