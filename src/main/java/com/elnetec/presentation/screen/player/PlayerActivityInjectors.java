/*
 * Holds static setters that give the player activity its lazy presenter and its image loader.
 */
package com.elnetec.presentation.screen.player;

import app.image.ImageLoader;

import dagger.Lazy;

public final class PlayerActivityInjectors {
    public static void setLazyPresenter(PlayerActivity activity, Lazy<PlayerPresenter> lazyPresenter) {
        // The presenter is held in a Lazy, so it is created only when get() is first called.
        activity.lazyPresenter = lazyPresenter;
    }

    public static void setPicsLoader(PlayerActivity activity, ImageLoader picsLoader) {
        // The loader is assigned as given, with no checks.
        activity.picsLoader = picsLoader;
    }
}
