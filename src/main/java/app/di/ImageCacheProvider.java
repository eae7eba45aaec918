/*
 * Binds DeeplinkParser to DeeplinkParserImpl through AppModule.provideDeeplinkParser. The
 * implementation is resolved on each get().
 */
package app.di;

import app.deeplink.navigation.DeeplinkParser;
import app.deeplink.navigation.DeeplinkParserImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageCacheProvider implements Factory<DeeplinkParser> {
    private final Provider<DeeplinkParserImpl> deeplinkParserImplProvider;

    public ImageCacheProvider(Provider<DeeplinkParserImpl> deeplinkParserImplProvider) {
        this.deeplinkParserImplProvider = deeplinkParserImplProvider;
    }

    @Override
    public DeeplinkParser get() {
        return provide(deeplinkParserImplProvider.get());
    }

    public static DeeplinkParser provide(DeeplinkParserImpl deeplinkParserImpl) {
        // A null parser from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeeplinkParser(deeplinkParserImpl));
    }
}
