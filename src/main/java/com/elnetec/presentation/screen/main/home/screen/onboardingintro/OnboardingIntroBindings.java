/*
 * Static setters that assign a lazily built presenter and an image loader straight to
 * ScreenSectionOnboardingIntroLayout's package-visible fields. Dagger's Lazy creates the presenter
 * on the first get().
 */
package com.elnetec.presentation.screen.main.home.screen.onboardingintro;

public final class OnboardingIntroBindings {
   public static void setLazyPresenter(ScreenSectionOnboardingIntroLayout layout, dagger.Lazy<ScreenSectionOnboardingIntroPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setPicsLoader(ScreenSectionOnboardingIntroLayout layout, app.image.ImageLoader picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
