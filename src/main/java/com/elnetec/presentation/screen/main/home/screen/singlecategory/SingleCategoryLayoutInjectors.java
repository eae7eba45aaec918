package com.elnetec.presentation.screen.main.home.screen.singlecategory;

import com.elnetec.AppFlavor;

import app.image.ImageLoader;

import dagger.Lazy;

/**
 * Setters called during injection. Each one writes the given value directly into the layout's
 * field, with no checks.
 */
public final class SingleCategoryLayoutInjectors {
    public static void setTracker(ScreenSectionSingleCategoryLayout view, AppFlavor tracker) {
        view.appFlavor = tracker;
    }

    /**
     * Only the Lazy is stored; the presenter is not obtained here.
     */
    public static void setPresenterProvider(ScreenSectionSingleCategoryLayout view, Lazy<ScreenSectionSingleCategoryPresenter> presenter) {
        view.lazyPresenter = presenter;
    }

    public static void setHelper(ScreenSectionSingleCategoryLayout view, ImageLoader picsLoader) {
        view.picsLoader = picsLoader;
    }
}
