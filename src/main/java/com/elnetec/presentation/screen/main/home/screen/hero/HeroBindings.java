package com.elnetec.presentation.screen.main.home.screen.hero;

import app.media3.v_2;

/**
 * Static setters that write injected values directly into hero layout fields.
 */
public final class HeroBindings {
   /**
    * This only stores the video player wrapper on the layout.
    */
   public static void setHeroDataSource(ScreenSectionHeroLayout layout, v_2 exoVideoPlayerWrapper) {
      layout.exoVideoPlayerWrapper = exoVideoPlayerWrapper;
   }

   public static void setDependencyProvider(ScreenSectionHeroLayout layout, jd.a_2<HeroPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setEventHandler(ScreenSectionHeroLayout layout, r4.c_2 picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
