/*
 * Supplies ProductReviewUseCase by adapting a resolved ProductReviewFetcher through
 * ImplAdapters.asImpl.
 */
package app.di;

import app.usecase.ProductReviewFetcher;
import app.usecase.ProductReviewUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MediaSessionProvider implements Factory<ProductReviewUseCase> {
    private final Provider<ProductReviewFetcher> productReviewFetcherProvider;

    public MediaSessionProvider(Provider<ProductReviewFetcher> productReviewFetcherProvider) {
        this.productReviewFetcherProvider = productReviewFetcherProvider;
    }

    @Override
    public ProductReviewUseCase get() {
        // The fetcher is read from its provider on each call, and this class caches nothing.
        return provide(productReviewFetcherProvider.get());
    }

    public static ProductReviewUseCase provide(ProductReviewFetcher productReviewFetcher) {
        // A null adapter result throws NullPointerException here.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(productReviewFetcher));
    }
}
