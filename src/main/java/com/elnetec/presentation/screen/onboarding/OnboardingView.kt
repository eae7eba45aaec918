/*
 * Callbacks the onboarding presenter uses to advance pages and report the selected step.
 */
package com.elnetec.presentation.screen.onboarding

import app.host.HostContract

interface OnboardingView : HostContract {

    fun goToNextPage()

    fun showStep(step: OnboardingStep)
}
