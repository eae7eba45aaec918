package com.elnetec.presentation.screen.player.details.attachment;

import app.image.ImageLoader;

import dagger.Lazy;

public final class AttachmentInjectors {
    /**
     * Only the Lazy is stored; the presenter is not obtained here.
     */
    public static void setPresenterProvider(AttachmentItemView view, Lazy<AttachmentPresenter> presenter) {
        view.lazyPresenter = presenter;
    }

    /**
     * Writes picsLoader directly, with no checks.
     */
    public static void setHelper(AttachmentItemView view, ImageLoader picsLoader) {
        view.picsLoader = picsLoader;
    }
}
