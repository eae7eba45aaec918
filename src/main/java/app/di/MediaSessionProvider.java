package app.di;

import app.usecase.ProductReviewFetcher;
import app.usecase.ProductReviewUseCase;

public final class MediaSessionProvider implements bf.a_2 {
    /**
     * Binds ProductReviewUseCase to ProductReviewFetcher through ImplAdapters.
     */
    public static ProductReviewUseCase provide(ProductReviewFetcher productReviewFetcher) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindProductReviewUseCase(productReviewFetcher));
    }
}
