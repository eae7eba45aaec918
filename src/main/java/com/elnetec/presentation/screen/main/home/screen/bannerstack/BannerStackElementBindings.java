package com.elnetec.presentation.screen.main.home.screen.bannerstack;

/**
 * Static setters that write injected values directly into package-visible fields of the layout.
 */
public final class BannerStackElementBindings {
   public static void setDependencyProvider(ScreenSectionBannerStackElementLayout layout, jd.a_2<BannerStackElementPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setEventHandler(ScreenSectionBannerStackElementLayout layout, r4.c_2 picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
