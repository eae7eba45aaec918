/*
 * Holds static setters that assign the app flavor, the lazy presenter and the image loader to a
 * single-category section layout's fields.
 */
package com.elnetec.presentation.screen.main.home.screen.singlecategory;

import com.elnetec.AppFlavor;

import app.image.ImageLoader;

import dagger.Lazy;

public final class SingleCategoryLayoutInjectors {
    public static void setAppFlavor(ScreenSectionSingleCategoryLayout view, AppFlavor appFlavor) {
        view.appFlavor = appFlavor;
    }

    /**
     * The presenter is wrapped in a Lazy, so it is constructed only when get() is first called.
     */
    public static void setLazyPresenter(ScreenSectionSingleCategoryLayout view, Lazy<ScreenSectionSingleCategoryPresenter> lazyPresenter) {
        view.lazyPresenter = lazyPresenter;
    }

    /**
     * Each setter writes its argument directly into the view's field, with no checks.
     */
    public static void setPicsLoader(ScreenSectionSingleCategoryLayout view, ImageLoader picsLoader) {
        view.picsLoader = picsLoader;
    }
}
