/*
 * Holds static setters that assign an attachment item view's lazy presenter and image loader.
 */
package com.elnetec.presentation.screen.player.details.attachment;

import app.image.ImageLoader;

import dagger.Lazy;

public final class AttachmentInjectors {
    public static void setLazyPresenter(AttachmentItemView view, Lazy<AttachmentPresenter> lazyPresenter) {
        // The Lazy delays building the presenter until its get() is first called.
        view.lazyPresenter = lazyPresenter;
    }

    public static void setPicsLoader(AttachmentItemView view, ImageLoader picsLoader) {
        // Both setters write straight into the view's fields without validation.
        view.picsLoader = picsLoader;
    }
}
