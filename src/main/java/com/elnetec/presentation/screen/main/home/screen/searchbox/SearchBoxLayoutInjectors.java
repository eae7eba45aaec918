package com.elnetec.presentation.screen.main.home.screen.searchbox;

import dagger.Lazy;

public final class SearchBoxLayoutInjectors {
    /**
     * Only stores the Lazy; nothing is obtained from it here.
     */
    public static void setPresenterProvider(SearchBoxLayout view, Lazy<SearchBoxPresenter> presenter) {
        view.lazyPresenter = presenter;
    }
}
