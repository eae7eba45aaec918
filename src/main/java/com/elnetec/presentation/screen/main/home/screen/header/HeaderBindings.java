/*
 * Static setters that assign a lazily built presenter and an image loader directly to fields of
 * ScreenSectionHeaderLayout, which must be package-visible.
 */
package com.elnetec.presentation.screen.main.home.screen.header;

public final class HeaderBindings {
   public static void setLazyPresenter(ScreenSectionHeaderLayout layout, dagger.Lazy<ScreenSectionHeaderPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setPicsLoader(ScreenSectionHeaderLayout layout, app.image.ImageLoader picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
