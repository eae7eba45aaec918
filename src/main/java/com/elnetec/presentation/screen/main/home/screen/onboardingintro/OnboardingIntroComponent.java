/*
 * The onboarding intro base casts its Hilt component to this to inject its layout.
 */
package com.elnetec.presentation.screen.main.home.screen.onboardingintro;

public interface OnboardingIntroComponent {
   void injectOnboardingIntroLayout(ScreenSectionOnboardingIntroLayout layout);
}
