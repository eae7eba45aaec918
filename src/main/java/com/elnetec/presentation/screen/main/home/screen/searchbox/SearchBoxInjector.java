/*
 * Declares the injection entry point that SearchBoxBaseView calls on the view's component.
 */
package com.elnetec.presentation.screen.main.home.screen.searchbox;

public interface SearchBoxInjector {

    void inject(SearchBoxLayout view);
}
