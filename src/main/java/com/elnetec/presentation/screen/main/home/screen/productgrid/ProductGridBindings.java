package com.elnetec.presentation.screen.main.home.screen.productgrid;

/**
 * Static setters that store the lazy presenter and picsLoader directly on the layout.
 */
public final class ProductGridBindings {
   public static void setDependencyProvider(ScreenSectionProductGridLayout layout, jd.a_2<ProductGridPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setEventHandler(ScreenSectionProductGridLayout layout, r4.c_2 picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
