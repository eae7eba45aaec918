/*
 * Declares the method that OnboardingBaseActivity calls on its component to inject the activity.
 */
package com.elnetec.presentation.screen.onboarding;

public interface OnboardingInjector {

    void inject(OnboardingActivity activity);
}
