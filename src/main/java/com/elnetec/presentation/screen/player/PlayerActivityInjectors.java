package com.elnetec.presentation.screen.player;

import app.image.ImageLoader;

import dagger.Lazy;

public final class PlayerActivityInjectors {
    /**
     * Only the Lazy is stored; the presenter is not obtained here.
     */
    public static void setPresenterProvider(PlayerActivity activity, Lazy<PlayerPresenter> presenter) {
        activity.lazyPresenter = presenter;
    }

    /**
     * Writes picsLoader directly, with no checks.
     */
    public static void setHelper(PlayerActivity activity, ImageLoader picsLoader) {
        activity.picsLoader = picsLoader;
    }
}
