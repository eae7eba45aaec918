package lanrinix

import app.auth.RegisterFragment.RegisterArgs
import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.HostView
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import login.LoginFragment.LoginArgs
import mvp.lce.RxBasePresenter

class LanriNixPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val dialogNavigator: HostView,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val activityNavigator: Navigator
) : RxBasePresenter<Unit>(sp) {

    /**
     * Tracks the dismissal, then clears the back stack to close the banner.
     */
    fun dismissAndTrack() {
        appTracker.logAccountBannerQuit()
        dialogNavigator.clearBackStack()
    }

    /**
     * Tracking only; the dialog is already being dismissed when this is called.
     */
    fun trackDismiss() {
        appTracker.logAccountBannerQuit()
    }

    /**
     * The back stack is cleared first so the banner is gone before the next screen opens.
     */
    fun openRegister() {
        dialogNavigator.clearBackStack()
        appTracker.logAccountBannerLogin()
        activityNavigator.showLogin(LoginArgs(navigationOrigin = NavigationOrigin.REGISTER_BANNER))
    }

    fun openLogin() {
        dialogNavigator.clearBackStack()
        appTracker.logCreateAccountBannerClick()
        activityNavigator.showRegister(RegisterArgs(navigationOrigin = NavigationOrigin.REGISTER_BANNER))
    }
}
