/*
 * Binds DeeplinkCreator to DeeplinkCreatorImpl through AppModule.provideDeeplinkCreator. The
 * implementation is resolved from its provider on each get().
 */
package app.di;

import app.deeplink.navigation.DeeplinkCreator;
import app.deeplink.navigation.DeeplinkCreatorImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PhotoLoaderProvider implements Factory<DeeplinkCreator> {
    private final Provider<DeeplinkCreatorImpl> deeplinkCreatorImplProvider;

    public PhotoLoaderProvider(Provider<DeeplinkCreatorImpl> deeplinkCreatorImplProvider) {
        this.deeplinkCreatorImplProvider = deeplinkCreatorImplProvider;
    }

    @Override
    public DeeplinkCreator get() {
        return provide(deeplinkCreatorImplProvider.get());
    }

    public static DeeplinkCreator provide(DeeplinkCreatorImpl deeplinkCreatorImpl) {
        // A null creator from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeeplinkCreator(deeplinkCreatorImpl));
    }
}
