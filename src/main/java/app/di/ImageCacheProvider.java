package app.di;

import app.deeplink.navigation.DeeplinkParser;
import app.deeplink.navigation.DeeplinkParserImpl;

public final class ImageCacheProvider implements bf.a_2 {
    /**
     * Binds DeeplinkParser to DeeplinkParserImpl through AppModule.
     */
    public static DeeplinkParser provide(DeeplinkParserImpl deeplinkParserImpl) {
        return ud.b_2.d(AppModule.INSTANCE.bindDeeplinkParser(deeplinkParserImpl));
    }
}
