/*
 * Supplies ProductsPageUseCase2 by adapting a resolved ProductsPageProvider via
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.ProductsPageProvider;
import app.usecase.ProductsPageUseCase2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaDescriptionProvider implements Factory<ProductsPageUseCase2> {
    private final Provider<ProductsPageProvider> productsPageProviderProvider;

    public MediaDescriptionProvider(Provider<ProductsPageProvider> productsPageProviderProvider) {
        this.productsPageProviderProvider = productsPageProviderProvider;
    }

    @Override
    public ProductsPageUseCase2 get() {
        return provide(productsPageProviderProvider.get());
    }

    public static ProductsPageUseCase2 provide(ProductsPageProvider productsPageProvider) {
        // The provider instance arrives already built. A null from asImpl throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(productsPageProvider));
    }
}
