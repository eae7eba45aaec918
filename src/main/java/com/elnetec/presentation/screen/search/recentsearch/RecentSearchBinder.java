/*
 * Writes injected values straight into a RecentSearchLayout's fields: a lazily created presenter,
 * and an ImageLoader stored in picsLoader.
 */
package com.elnetec.presentation.screen.search.recentsearch;

import app.image.ImageLoader;

public final class RecentSearchBinder {
    public static void bindPresenter(RecentSearchLayout instance, dagger.Lazy<RecentSearchPresenter> value) {
        instance.lazyPresenter = value;
    }

    public static void bindListener(RecentSearchLayout instance, ImageLoader value) {
        instance.picsLoader = value;
    }
}
