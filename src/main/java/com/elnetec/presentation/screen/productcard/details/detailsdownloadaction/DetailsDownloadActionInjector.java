/*
 * Declares the method that DetailsDownloadActionBaseView calls on its component to inject the
 * layout.
 */
package com.elnetec.presentation.screen.productcard.details.detailsdownloadaction;

public interface DetailsDownloadActionInjector {

    void inject(DetailsDownloadActionLayout view);
}
