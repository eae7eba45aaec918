package app.di;

import app.deeplink.navigation.DeeplinkCreator;
import app.deeplink.navigation.DeeplinkCreatorImpl;

public final class PhotoLoaderProvider implements bf.a_2 {
    /**
     * Binds DeeplinkCreator to DeeplinkCreatorImpl through AppModule.
     */
    public static DeeplinkCreator provide(DeeplinkCreatorImpl deeplinkCreatorImpl) {
        return ud.b_2.d(AppModule.INSTANCE.bindDeeplinkCreator(deeplinkCreatorImpl));
    }
}
