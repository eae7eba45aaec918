/*
 * Drives the sign-in WebView: it builds the first URL, sorts redirects and logs in with the
 * received code. shouldOverrideUrl sends a matching success redirect to performLogin. That method
 * runs loginInteractor on the presenter's schedulers and routes the result to dialog and activity
 * navigation. Error redirects only show a toast.
 */
package eldalor

import app.dialogs.HostView
import app.dialogs.Navigator
import app.notification.base.SchedulersProvider
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import app.usecase.AccountResult
import app.usecase.LoginInteractor as AudiobookSyncUseCase
import app.usecase.AuthCredentials
import mvp.lce.RxBasePresenter
import javax.inject.Inject

class EmbeddedWebPresenter @Inject constructor(
    sp: SchedulersProvider,
    private val p4UrlHelper: UrlHelper,
    private val loginInteractor: AudiobookSyncUseCase,
    private val dialogNavigator: HostView,
    private val activityNavigator: Navigator,
) : RxBasePresenter<EmbeddedWebView>(sp) {

    private fun reloadView(view: EmbeddedWebView) {
        view.reload()
    }

    private fun showUssdError() {
        dialogNavigator.showToast(ToastMessage.P4_INCORRECT_USSD_ERROR)
    }

    /**
     * If the URL has no code parameter nothing happens, although shouldOverrideUrl still returns
     * true, so the page is not loaded.
     */
    private fun performLogin(url: String, deeplinkToHandle: String?) {
        p4UrlHelper.getAuthCode(url)?.let { code ->
            dialogNavigator.showLoadingDialog()
            loginInteractor.singleOne(AuthCredentials.P4TokenCredentials(code)).applySingleSchedulers()
                .subscribeSingle(
                    createResultHandler(deeplinkToHandle),
                    createErrorHandler(),
                )
        }
    }

    /**
     * goToCatalog runs before goToMain, which receives the deeplink, possibly null, that the
     * fragment was opened with.
     */
    private fun handleLoginSuccess(deeplinkToHandle: String?) {
        dialogNavigator.hideOffer()
        dialogNavigator.showToast(ToastMessage.SUCCESS)
        activityNavigator.goToCatalog()
        activityNavigator.goToMain(deeplinkToHandle)
    }

    private fun dismissAndClose() {
        dialogNavigator.hideOffer()
        dialogNavigator.showTutorial()
    }

    private fun showUnknownError() {
        dialogNavigator.hideOffer()
        dialogNavigator.showContentState(ContentState.UNKNOWN_ERROR)
    }

    private fun createErrorHandler(): ((Throwable) -> Unit) = {
        showUnknownError()
    }

    /**
     * Results other than Success and Dismissed are ignored.
     */
    private fun createResultHandler(deeplinkToHandle: String?): ((AccountResult) -> Unit) = {
        if (it is AccountResult.Success) {
            handleLoginSuccess(deeplinkToHandle)
        } else if (it == AccountResult.Dismissed) {
            dismissAndClose()
        }
    }

    fun shouldOverrideUrl(url: String, antiForgeryToken: String, deeplinkToHandle: String?): Boolean {
        return when {
            p4UrlHelper.isSuccessRedirect(antiForgeryToken, url) -> {
                performLogin(url, deeplinkToHandle)
                true
            }
            p4UrlHelper.isErrorRedirect(url) -> {
                showUssdError()
                true
            }
            else -> false
        }
    }

    fun loadLoginPageIfNeeded(view: EmbeddedWebView, isRestored: Boolean, antiForgeryToken: String) {
        // Restored views keep their WebView history, so the auth URL is loaded only on first
        // creation.
        if (!isRestored) {
            view.loadUrl(p4UrlHelper.buildAuthUrl(antiForgeryToken))
        }
    }

    fun updateView() {
        // Goes through enqueue so the reload reaches the view attached to the presenter.
        enqueue {
            reloadView(it)
        }
    }
}
