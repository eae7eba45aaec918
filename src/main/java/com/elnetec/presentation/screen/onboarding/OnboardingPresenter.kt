/*
 * Decides what each onboarding action does by mapping a page index to an OnboardingStep through
 * its position in values(). A page change logs a 1-based step number and tells the view which step
 * is shown. Next either advances the pager or, on the last step, finishes onboarding toward the
 * player. Skip logs the event and finishes by going to the catalog and downloads. Both endings
 * mark onboarding as passed before navigating.
 */
package com.elnetec.presentation.screen.onboarding

import app.auth.RegisterFragment
import app.host.HostPresenter
import javax.inject.Inject
import app.model.NavigationOrigin
import app.dialogs.Navigator
import app.player.PlayerState
import app.notification.base.SchedulersProvider
import app.view.BrowseView

class OnboardingPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val appPrefs: PlayerState,
    private val activityNavigator: Navigator
) :
    HostPresenter<OnboardingView>(sp) {

    fun onPageChanged(position: Int) {
        val selectedStep = OnboardingStep.values()[position]
        // Page 0 is logged as step 1.
        appTracker.logOnboardingStep(position + 1)

        enqueue { view ->
            view.showStep(selectedStep)
        }
    }

    fun onNextPressed(position: Int) {
        val selectedStep = OnboardingStep.values()[position]
        when (selectedStep) {
            // The last enum value is FOURTH, so position 3 completes onboarding and positions 0 to
            // 2 advance the pager.
            OnboardingStep.values().last() -> {
                completeOnboarding()
            }
            else -> {
                enqueue { view ->
                    view.goToNextPage()
                }
            }
        }
    }

    fun onSkipPressed(position: Int) {
        appTracker.logOnboardingSkipClick(position + 1)
        skipOnboarding()
    }

    private fun completeOnboarding() {
        appPrefs.setOnboardingPassed(true)
        // The register arguments carry ONBOARDING as the origin, and every other argument is null.
        val args = RegisterFragment.Args(NavigationOrigin.ONBOARDING, null, null, null)
        activityNavigator.goToPlayer(args)
    }

    /**
     * Skipping also marks onboarding as passed, then calls goToCatalog and goToDownloads in that
     * order.
     */
    private fun skipOnboarding() {
        appPrefs.setOnboardingPassed(true)
        activityNavigator.goToCatalog()
        activityNavigator.goToDownloads()
    }

    fun onViewAttached(view: OnboardingView, viewRestored: Boolean) {
        if (!viewRestored) {
            appTracker.logOnboardingView()
        }
    }

}
