package com.elnetec.presentation.screen.reviews.productreview;

import org.ocpsoft.prettytime.PrettyTime;

import dagger.Lazy;

public final class ProductReviewInjectors {
    /**
     * Only the Lazy is stored; the presenter is not obtained here.
     */
    public static void setPresenterProvider(ProductReviewLayout view, Lazy<ProductReviewPresenter> presenter) {
        view.lazyPresenter = presenter;
    }

    /**
     * Writes the given value into prettyTime directly, with no checks.
     */
    public static void setDispatcher(ProductReviewLayout view, PrettyTime prettyTime) {
        view.prettyTime = prettyTime;
    }
}
