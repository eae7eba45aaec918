package com.elnetec.presentation.screen.main.home.screen.bannercarousel;

import app.image.ImageLoader;

/**
 * Setters only assign their field. A null value is stored without a check and replaces any earlier
 * one.
 */
public final class BannerCarouselFields {

  public static void setProvider(ScreenSectionBannerCarouselLayout instance,
      dagger.Lazy<BannerCarouselPresenter> value) {
    instance.lazyPresenter = value;
  }

  public static void setListener(ScreenSectionBannerCarouselLayout instance, ImageLoader value) {
    instance.picsLoader = value;
  }
}
