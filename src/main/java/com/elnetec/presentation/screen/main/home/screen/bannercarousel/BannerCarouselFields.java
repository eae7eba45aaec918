/*
 * Static setters that write a lazily resolved BannerCarouselPresenter and an ImageLoader straight
 * into a ScreenSectionBannerCarouselLayout's fields, keeping each argument as given.
 */
package com.elnetec.presentation.screen.main.home.screen.bannercarousel;

import app.image.ImageLoader;

public final class BannerCarouselFields {

  public static void setLazyPresenter(ScreenSectionBannerCarouselLayout instance,
      dagger.Lazy<BannerCarouselPresenter> lazyPresenter) {
    instance.lazyPresenter = lazyPresenter;
  }

  public static void setPicsLoader(ScreenSectionBannerCarouselLayout instance, ImageLoader picsLoader) {
    instance.picsLoader = picsLoader;
  }
}
