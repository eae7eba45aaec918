/*
 * Holds static setters that assign a product review layout's lazy presenter and PrettyTime
 * instance.
 */
package com.elnetec.presentation.screen.reviews.productreview;

import org.ocpsoft.prettytime.PrettyTime;

import dagger.Lazy;

public final class ProductReviewInjectors {
    public static void setLazyPresenter(ProductReviewLayout view, Lazy<ProductReviewPresenter> lazyPresenter) {
        // The presenter arrives as a Lazy, so it is built only when get() is first called.
        view.lazyPresenter = lazyPresenter;
    }

    public static void setPrettyTime(ProductReviewLayout view, PrettyTime prettyTime) {
        // The PrettyTime instance is stored as given, without checks.
        view.prettyTime = prettyTime;
    }
}
