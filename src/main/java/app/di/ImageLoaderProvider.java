/*
 * Supplies DeeplinkDomainProvider by passing a resolved DeeplinkHostProvider to
 * AppModule.provideDeeplinkDomainProvider.
 */
package app.di;

import app.deeplink.navigation.DeeplinkDomainProvider;
import app.deeplink.navigation.DeeplinkHostProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ImageLoaderProvider implements Factory<DeeplinkDomainProvider> {
    private final Provider<DeeplinkHostProvider> deeplinkHostProviderProvider;

    public ImageLoaderProvider(Provider<DeeplinkHostProvider> deeplinkHostProviderProvider) {
        this.deeplinkHostProviderProvider = deeplinkHostProviderProvider;
    }

    @Override
    public DeeplinkDomainProvider get() {
        return provide(deeplinkHostProviderProvider.get());
    }

    public static DeeplinkDomainProvider provide(DeeplinkHostProvider deeplinkHostProvider) {
        // The module's result is injected only when non-null. A null throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDeeplinkDomainProvider(deeplinkHostProvider));
    }
}
