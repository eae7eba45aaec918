/*
 * Holds a static setter that assigns the download action layout's lazy presenter field.
 */
package com.elnetec.presentation.screen.productcard.details.detailsdownloadaction;

import dagger.Lazy;

public final class DetailsDownloadActionInjectors {
    public static void setLazyPresenter(DetailsDownloadActionLayout view, Lazy<DetailsDownloadActionPresenter> lazyPresenter) {
        // The Lazy defers building the presenter until get() is first called.
        view.lazyPresenter = lazyPresenter;
    }
}
