/*
 * Declares the single method that injects a ScreenSectionBannerCarouselLayout's dependencies.
 */
package com.elnetec.presentation.screen.main.home.screen.bannercarousel;

public interface BannerCarouselInjector {

  void inject(ScreenSectionBannerCarouselLayout screenSectionBannerCarouselLayout);
}
