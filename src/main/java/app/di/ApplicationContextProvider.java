package app.di;

import android.app.Application;
import android.content.Context;

public final class ApplicationContextProvider implements bf.a_2 {
    /**
     * Supplies the Context that SystemServicesModule derives from the Application.
     */
    public static Context provide(Application application) {
        return ud.b_2.d(SystemServicesModule.INSTANCE.provideContext(application));
    }
}
