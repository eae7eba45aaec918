/*
 * Declares the method that BaseScreenSectionLayout invokes on its component to inject the view.
 */
package com.elnetec.presentation.screen.main.home.screen.singlecategory;

public interface SingleCategoryInjector {

    void inject(ScreenSectionSingleCategoryLayout view);
}
