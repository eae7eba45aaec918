/*
 * Sets the layout's presenter field. dagger.Lazy delays creating the presenter until get is first
 * called on it.
 */
package com.elnetec.presentation.screen.search.cleanrecentsearchesfooter;

public final class CleanRecentSearchesFooterBinder {
    public static void bindPresenter(CleanRecentSearchesFooterLayout instance,
                                     dagger.Lazy<CleanRecentSearchesFooterPresenter> value) {
        instance.lazyPresenter = value;
    }
}
