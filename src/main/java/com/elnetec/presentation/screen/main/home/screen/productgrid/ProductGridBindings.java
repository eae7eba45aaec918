/*
 * Static setters that write a lazily built presenter and an image loader into
 * ScreenSectionProductGridLayout fields visible from this package.
 */
package com.elnetec.presentation.screen.main.home.screen.productgrid;

public final class ProductGridBindings {
   public static void setLazyPresenter(ScreenSectionProductGridLayout layout, dagger.Lazy<ProductGridPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setPicsLoader(ScreenSectionProductGridLayout layout, app.image.ImageLoader picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
