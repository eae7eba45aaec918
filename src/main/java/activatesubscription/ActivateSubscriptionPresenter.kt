/*
 * Loads activation methods and wraps the list in ActivationMethodsData for an LCE view. It handles
 * row taps by logging analytics and, when the method has a payment URL, starting activation
 * through the use case. Once content is shown, it watches Google Play purchase-success events and
 * opens the library on each one. The sign-in button goes to login and tells it whether to keep the
 * current session.
 */
package activatesubscription

import app.download.DownloadConnectionSource
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import app.state.ValueRelay
import app.usecase.ActivationMethodsFetcher
import app.usecase.GetActivationMethodsParam as ActivationMethodsParam
import app.mvp.lce.LceView
import app.usecase.ResultUseCase
import app.usecase.activateSubscriptionMethod
import app.view.BrowseView
import app.auth2.UserSession
import com.elnetec.data.memory.entity.ActivationMethod
import com.elnetec.data.memory.entity.enums.ActivationMethodType
import login.LoginFragment
import mvp.lce.LcePresenter
import app.dialogs.Navigator
import javax.inject.Inject

class ActivateSubscriptionPresenter @Inject constructor(
        private val userManager: UserSession,
        private val appTracker: BrowseView,
        private val getActivationMethodsInteractor: ActivationMethodsFetcher,
        private val activityNavigator: Navigator,
        private val handleActivateSubscriptionMethodClickedInteractor: ResultUseCase,
        private val googlePlaySubscriptionPurchaseSuccessEvent: ValueRelay.ThrowableRelay,
        sp: SchedulersProvider,
        dem: DownloadConnectionSource
) : LcePresenter<LceView<ActivationMethodsData>, ActivationMethodsData>(sp, dem) {

    override val refreshPolicy = RefreshPolicy.AFTER_FIRST_SHOW_CONTENT

    override fun onShowContent(isNetworkCheckForced: Boolean) {
        super.onShowContent(isNetworkCheckForced)
        // This subscription starts only after content is first shown, and every success event
        // navigates to the library.
        googlePlaySubscriptionPurchaseSuccessEvent
            .observe()
            .subscribeFlowable(
                onNext = { activityNavigator.goToLibrary() },
                subId = "GOOGLE_PLAY_SUB_PURCHASE_SUCCESS_SUB_ID"
            )
    }

    fun showAuthScreen() {
        appTracker.logPaywallSignInClick()
        val user = userManager.user
        // A missing user counts as not anonymous. The negated flag is therefore false only for an
        // anonymous user and true otherwise, including when no one is signed in.
        val shouldClearAnonymousSession = user?.isAnonymous ?: false
        activityNavigator.goToLogin(LoginFragment.Args(NavigationOrigin.ACTIVATE_SUBSCRIPTION, !shouldClearAnonymousSession))
    }

    fun loadActivationMethods(forceRefresh: Boolean, data: ActivationMethodsData?) {
        // Fetches with the refresh flag and maps the list into data. It then applies the
        // schedulers and binds the result to the LCE view together with the previously shown data.
        getActivationMethodsInteractor.singleOne(ActivationMethodsParam(forceRefresh)).map(MethodsToDataMapper.instance)
            .run { applySingleSchedulers() }
            .run { bindLceSub(forceRefresh, data) }
    }

    fun onMethodSelected(method: ActivationMethod) {
        appTracker.logSubscriptionActivateClick()
        // EXTERNAL falls into else and logs only the generic activate click.
        when (method.type) {
            ActivationMethodType.CREDIT_CARD -> appTracker.logCreditCardPaywallClick()
            ActivationMethodType.PAYPAL -> appTracker.logPaypalClick()
            ActivationMethodType.PLAY -> appTracker.logPaywallPlayLoginClick()
            ActivationMethodType.GOOGLE_PLAY -> appTracker.logPaywallGooglePlayClick()
            else -> {}
        }
        // Methods without a paymentUrl are only logged, and no activation is started.
        method.paymentUrl?.let { url ->
            (
                    handleActivateSubscriptionMethodClickedInteractor.activateSubscriptionMethod(method.id, url, method.type)).applyCompletableAsDisposable()
        }
    }

    /**
     * Wraps the fetched list unchanged. One shared instance is reused for every load.
     */
    private class MethodsToDataMapper : (List<ActivationMethod>) -> ActivationMethodsData {
        override fun invoke(methods: List<ActivationMethod>) = ActivationMethodsData(methods)

        companion object {
            val instance = MethodsToDataMapper()
        }
    }

    companion object
}
