package app.di;

import app.usecase.AppStartupInitializer;
import app.usecase.FamilyDeviceApi;

public final class ArtworkProvider implements bf.a_2 {
    /**
     * Binds FamilyDeviceApi to AppStartupInitializer through ImplAdapters.
     */
    public static FamilyDeviceApi provide(AppStartupInitializer appStartupInitializer) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindFamilyDeviceApi(appStartupInitializer));
    }
}
