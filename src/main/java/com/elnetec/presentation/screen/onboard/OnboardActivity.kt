/*
 * Onboarding screen that asks the presenter to reload as soon as it is created and again on each
 * tap of the error view; the presenter then switches between the loading and error views through
 * showLoading and showError.
 */
package com.elnetec.presentation.screen.onboard

import android.os.Bundle
import com.elnetec.App
import com.elnetec.AppFlavor
import com.elnetec.R
import com.elnetec.ui.base.mvp.activity.BaseMvpActivity
import com.elnetec.util.view.ViewUtils
import com.jakewharton.rxbinding3.view.clicks
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_onboard.*

class OnboardActivity : BaseMvpActivity<OnboardView, OnboardPresenter>(), OnboardView {

    @Inject lateinit var appFlavor: AppFlavor

    private val component = App.appComponent.onboardComponent()

    override fun getLayoutRes(): Int = R.layout.activity_onboard

    override fun createPresenter(): OnboardPresenter = component.providePresenter()

    override fun inject() { component.inject(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        subscribeTo(errorView.clicks()) {
            presenter.reload()
        }

        // Runs on every onCreate, including recreation, since savedInstanceState is not consulted.
        presenter.reload()
    }

    override fun showLoading() {
        ViewUtils.show(loadingView)
        ViewUtils.hide(errorView)
    }

    override fun showError(e: Throwable) {
        errorView.text = errorMessageProvider.getMessage(e, true)
        // After either state method, exactly one of loadingView and errorView is visible.
        ViewUtils.hide(loadingView)
        ViewUtils.show(errorView)
    }
}
