/*
 * Declares the method that DetailsBaseView calls on its component to inject the details layout.
 */
package com.elnetec.presentation.screen.productcard.details;

public interface DetailsInjector {

    void inject(DetailsLayout view);
}
