package app.di;

import app.repository.ProductsPageRepository;
import app.repository.ProductsPageRepository2;

public final class PlaylistStateProvider implements bf.a_2 {
    /**
     * Binds ProductsPageRepository to ProductsPageRepository2 through InteractorModule.
     */
    public static ProductsPageRepository provide(ProductsPageRepository2 productsPageRepository2) {
        return ud.b_2.d(InteractorModule.INSTANCE.bindProductsPageRepository(productsPageRepository2));
    }
}
