/*
 * Supplies Dispatcher from Android Resources through AppModule.provideResourceHelper.
 */
package app.di;

import android.content.res.Resources;

import app.resource.Dispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ResourcesLocaleProvider implements Factory<Dispatcher> {
    private final Provider<Resources> resourcesProvider;

    public ResourcesLocaleProvider(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public Dispatcher get() {
        return provide(resourcesProvider.get());
    }

    public static Dispatcher provide(Resources resources) {
        // The Resources come from the provider at call time. A null Dispatcher throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideResourceHelper(resources));
    }
}
