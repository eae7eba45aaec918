package com.elnetec.presentation.screen.main.home.screen.hero;

import app.media3.PlayerViewController;

/**
 * Static setters that write injected values directly into hero layout fields.
 */
public final class HeroBindings {
   /**
    * This only stores the video player wrapper on the layout.
    */
   public static void setHeroDataSource(ScreenSectionHeroLayout layout, PlayerViewController exoVideoPlayerWrapper) {
      layout.exoVideoPlayerWrapper = exoVideoPlayerWrapper;
   }

   public static void setDependencyProvider(ScreenSectionHeroLayout layout, dagger.Lazy<ScreenSectionHeroPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setEventHandler(ScreenSectionHeroLayout layout, app.image.ImageLoader picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
