/*
 * Holds a static setter that the injection component uses to fill the search box layout's
 * presenter field.
 */
package com.elnetec.presentation.screen.main.home.screen.searchbox;

import dagger.Lazy;

public final class SearchBoxLayoutInjectors {
    /**
     * Stores a Lazy, so the presenter is not built until its get() is first called.
     */
    public static void setLazyPresenter(SearchBoxLayout view, Lazy<SearchBoxPresenter> lazyPresenter) {
        view.lazyPresenter = lazyPresenter;
    }
}
