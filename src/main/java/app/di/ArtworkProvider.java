/*
 * Supplies FamilyDeviceApi. get() resolves an AppStartupInitializer, and provide() hands it to
 * ImplAdapters.bindFamilyDeviceApi and checks the result for null.
 */
package app.di;

import app.usecase.AppStartupInitializer;
import app.usecase.FamilyDeviceApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ArtworkProvider implements Factory<FamilyDeviceApi> {
    private final Provider<AppStartupInitializer> appStartupInitializerProvider;

    public ArtworkProvider(Provider<AppStartupInitializer> appStartupInitializerProvider) {
        this.appStartupInitializerProvider = appStartupInitializerProvider;
    }

    @Override
    public FamilyDeviceApi get() {
        return provide(appStartupInitializerProvider.get());
    }

    public static FamilyDeviceApi provide(AppStartupInitializer appStartupInitializer) {
        // Whatever bindFamilyDeviceApi returns is what FamilyDeviceApi consumers receive. A null
        // return throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.bindFamilyDeviceApi(appStartupInitializer));
    }
}
