/*
 * Supplies ToggleFavouriteUseCase by adapting a resolved ProductSearchService through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.ProductSearchService;
import app.usecase.ToggleFavouriteUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChapterProvider implements Factory<ToggleFavouriteUseCase> {
    private final Provider<ProductSearchService> productSearchServiceProvider;

    public ChapterProvider(Provider<ProductSearchService> productSearchServiceProvider) {
        this.productSearchServiceProvider = productSearchServiceProvider;
    }

    @Override
    public ToggleFavouriteUseCase get() {
        // The service is fetched on every call, because this factory stores only the provider and
        // no result.
        return provide(productSearchServiceProvider.get());
    }

    public static ToggleFavouriteUseCase provide(ProductSearchService productSearchService) {
        // A null adapter result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(productSearchService));
    }
}
