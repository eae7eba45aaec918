/*
 * Static setters that assign injected values to RegisterHeaderLayout fields. Each setter writes
 * one field and does nothing else.
 */
package com.elnetec.presentation.screen.yours.registerheader;

import app.dialogs.HostView;
import app.dialogs.MainScreenView;
import app.image.ImageLoader;

public final class RegisterHeaderBinder {
    /**
     * The HostView ends up in dialogNavigator.
     */
    public static void bindClickHandler(RegisterHeaderLayout instance, HostView value) {
        instance.dialogNavigator = value;
    }

    /**
     * The MainScreenView ends up in fragmentNavigator.
     */
    public static void bindSelectHandler(RegisterHeaderLayout instance, MainScreenView value) {
        instance.fragmentNavigator = value;
    }

    public static void bindPresenter(RegisterHeaderLayout instance, dagger.Lazy<RegisterHeaderPresenter> value) {
        instance.lazyPresenter = value;
    }

    public static void bindListener(RegisterHeaderLayout instance, ImageLoader value) {
        instance.picsLoader = value;
    }
}
