/*
 * Supplies ProductsPageSource by adapting a resolved ProductsPageSource2 through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.ProductsPageSource;
import app.usecase.ProductsPageSource2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaybackEventProvider implements Factory<ProductsPageSource> {
    private final Provider<ProductsPageSource2> productsPageSource2Provider;

    public PlaybackEventProvider(Provider<ProductsPageSource2> productsPageSource2Provider) {
        this.productsPageSource2Provider = productsPageSource2Provider;
    }

    @Override
    public ProductsPageSource get() {
        return provide(productsPageSource2Provider.get());
    }

    public static ProductsPageSource provide(ProductsPageSource2 productsPageSource2) {
        // A null adapter result throws NullPointerException before any consumer sees it.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(productsPageSource2));
    }
}
