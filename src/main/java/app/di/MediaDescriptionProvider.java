package app.di;

import app.usecase.ProductsPageProvider;
import app.usecase.ProductsPageUseCase2;

public final class MediaDescriptionProvider implements bf.a_2 {
    /**
     * Binds ProductsPageUseCase2 to ProductsPageProvider through ImplAdapters.
     */
    public static ProductsPageUseCase2 provide(ProductsPageProvider productsPageProvider) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindProductsPageUseCase2(productsPageProvider));
    }
}
