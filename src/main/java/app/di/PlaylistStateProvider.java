/*
 * Binds ProductsPageRepository to ProductsPageRepository2 through
 * InteractorModule.bindProductsPageRepository. The second repository is resolved on every get().
 */
package app.di;

import app.repository.ProductsPageRepository;
import app.repository.ProductsPageRepository2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PlaylistStateProvider implements Factory<ProductsPageRepository> {
    private final Provider<ProductsPageRepository2> productsPageRepository2Provider;

    public PlaylistStateProvider(Provider<ProductsPageRepository2> productsPageRepository2Provider) {
        this.productsPageRepository2Provider = productsPageRepository2Provider;
    }

    @Override
    public ProductsPageRepository get() {
        return provide(productsPageRepository2Provider.get());
    }

    public static ProductsPageRepository provide(ProductsPageRepository2 productsPageRepository2) {
        // Consumers of ProductsPageRepository receive what the module returns here. A null throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(InteractorModule.INSTANCE.bindProductsPageRepository(productsPageRepository2));
    }
}
