/*
 * Binds WidgetFeature to WidgetUpdateFeature through RepositoryModule.bindWidgetFeature. The
 * update feature is resolved from its provider on each get().
 */
package app.di;

import app.domain.repository.WidgetFeature;
import app.domain.repository.WidgetUpdateFeature;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DownloadStateProvider implements Factory<WidgetFeature> {
    private final Provider<WidgetUpdateFeature> widgetUpdateFeatureProvider;

    public DownloadStateProvider(Provider<WidgetUpdateFeature> widgetUpdateFeatureProvider) {
        this.widgetUpdateFeatureProvider = widgetUpdateFeatureProvider;
    }

    @Override
    public WidgetFeature get() {
        return provide(widgetUpdateFeatureProvider.get());
    }

    public static WidgetFeature provide(WidgetUpdateFeature widgetUpdateFeature) {
        // A null from bindWidgetFeature throws NullPointerException instead of being injected.
        return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindWidgetFeature(widgetUpdateFeature));
    }
}
