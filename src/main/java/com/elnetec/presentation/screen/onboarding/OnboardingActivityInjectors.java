/*
 * Holds a static setter that assigns the onboarding activity's lazy presenter field.
 */
package com.elnetec.presentation.screen.onboarding;

import dagger.Lazy;

public final class OnboardingActivityInjectors {
    public static void setLazyPresenter(OnboardingActivity activity, Lazy<OnboardingPresenter> lazyPresenter) {
        // The Lazy wrapper delays building the presenter until get() is first called.
        activity.lazyPresenter = lazyPresenter;
    }
}
