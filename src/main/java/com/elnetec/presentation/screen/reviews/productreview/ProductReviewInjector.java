/*
 * Declares the method that ProductReviewBaseView calls on its component to inject the review
 * layout.
 */
package com.elnetec.presentation.screen.reviews.productreview;

public interface ProductReviewInjector {

    void inject(ProductReviewLayout view);
}
