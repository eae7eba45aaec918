package app.di;

import android.content.res.Resources;

import app.resource.Dispatcher;

public final class ResourcesLocaleProvider implements bf.a_2 {
    /**
     * Supplies the resource helper, typed as Dispatcher, built from Resources.
     */
    public static Dispatcher provide(Resources resources) {
        return ud.b_2.d(AppModule.INSTANCE.provideResourceHelper(resources));
    }
}
