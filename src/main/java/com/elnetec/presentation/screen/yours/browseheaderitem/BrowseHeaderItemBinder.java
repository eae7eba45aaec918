/*
 * Static setters that write injected values into a BrowseHeaderItemLayout's fields.
 */
package com.elnetec.presentation.screen.yours.browseheaderitem;

import app.dialogs.HostView;
import app.dialogs.MainScreenView;
import app.image.ImageLoader;

public final class BrowseHeaderItemBinder {
    /**
     * The HostView goes into dialogNavigator, not a field named after clicks.
     */
    public static void bindClickHandler(BrowseHeaderItemLayout instance, HostView value) {
        instance.dialogNavigator = value;
    }

    /**
     * The MainScreenView goes into fragmentNavigator.
     */
    public static void bindSelectHandler(BrowseHeaderItemLayout instance, MainScreenView value) {
        instance.fragmentNavigator = value;
    }

    public static void bindPresenter(BrowseHeaderItemLayout instance, dagger.Lazy<BrowseHeaderItemPresenter> value) {
        instance.lazyPresenter = value;
    }

    /**
     * The ImageLoader is stored in picsLoader.
     */
    public static void bindListener(BrowseHeaderItemLayout instance, ImageLoader value) {
        instance.picsLoader = value;
    }
}
