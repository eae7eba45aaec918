package app.di;

import app.domain.repository.WidgetFeature;
import app.domain.repository.WidgetUpdateFeature;

public final class DownloadStateProvider implements bf.a_2 {
    /**
     * Binds WidgetFeature to WidgetUpdateFeature through RepositoryModule.
     */
    public static WidgetFeature provide(WidgetUpdateFeature widgetUpdateFeature) {
        return ud.b_2.d(RepositoryModule.INSTANCE.bindWidgetFeature(widgetUpdateFeature));
    }
}
