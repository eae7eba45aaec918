/*
 * Static setters that put a video player controller, a lazily built presenter and an image loader
 * directly into ScreenSectionHeroLayout's package-visible fields. The presenter is made on the
 * first get() and then reused.
 */
package com.elnetec.presentation.screen.main.home.screen.hero;

import app.media3.PlayerViewController;

public final class HeroBindings {
   public static void setExoVideoPlayerWrapper(ScreenSectionHeroLayout layout, PlayerViewController exoVideoPlayerWrapper) {
      layout.exoVideoPlayerWrapper = exoVideoPlayerWrapper;
   }

   public static void setLazyPresenter(ScreenSectionHeroLayout layout, dagger.Lazy<ScreenSectionHeroPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setPicsLoader(ScreenSectionHeroLayout layout, app.image.ImageLoader picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
