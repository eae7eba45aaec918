package app.di;

import app.usecase.ProductsPageSource;
import app.usecase.ProductsPageSource2;

public final class PlaybackEventProvider implements bf.a_2 {
    /**
     * Binds ProductsPageSource to ProductsPageSource2 through ImplAdapters.
     */
    public static ProductsPageSource provide(ProductsPageSource2 productsPageSource2) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindProductsPageSource(productsPageSource2));
    }
}
