/*
 * Presenter for the onboarding intro section. It keeps schedulers, a tracker and a deeplink
 * navigator, but declares no methods of its own.
 */
package com.elnetec.presentation.screen.main.home.screen.onboardingintro

import app.deeplink.navigation.DeeplinkNavigator
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import com.hannesdorfmann.mosby3.mvp.MvpView

class ScreenSectionOnboardingIntroPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val deeplinkNavigator: DeeplinkNavigator
) : RxBasePresenter<MvpView>(sp)
