/*
 * Static setters that write a lazily built presenter and an image loader straight into the banner
 * stack layout's package-visible fields.
 */
package com.elnetec.presentation.screen.main.home.screen.bannerstack;

public final class BannerStackElementBindings {
   public static void setLazyPresenter(ScreenSectionBannerStackElementLayout layout, dagger.Lazy<BannerStackPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setPicsLoader(ScreenSectionBannerStackElementLayout layout, app.image.ImageLoader picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
