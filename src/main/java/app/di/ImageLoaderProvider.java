package app.di;

import app.deeplink.navigation.DeeplinkDomainProvider;
import app.deeplink.navigation.DeeplinkHostProvider;

public final class ImageLoaderProvider implements bf.a_2 {
    /**
     * Binds DeeplinkDomainProvider to DeeplinkHostProvider through AppModule.
     */
    public static DeeplinkDomainProvider provide(DeeplinkHostProvider deeplinkHostProvider) {
        return ud.b_2.d(AppModule.INSTANCE.bindDeeplinkDomainProvider(deeplinkHostProvider));
    }
}
