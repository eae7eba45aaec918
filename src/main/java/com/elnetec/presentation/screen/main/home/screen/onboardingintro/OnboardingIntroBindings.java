package com.elnetec.presentation.screen.main.home.screen.onboardingintro;

/**
 * Static setters that write the lazy presenter and picsLoader into layout fields.
 */
public final class OnboardingIntroBindings {
   public static void setDependencyProvider(ScreenSectionOnboardingIntroLayout layout, jd.a_2<OnboardingIntroPresenter> lazyPresenter) {
      layout.lazyPresenter = lazyPresenter;
   }

   public static void setEventHandler(ScreenSectionOnboardingIntroLayout layout, r4.c_2 picsLoader) {
      layout.picsLoader = picsLoader;
   }
}
