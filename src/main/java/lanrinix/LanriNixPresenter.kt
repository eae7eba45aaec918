/*
 * Turns banner events into tracking calls on appTracker plus navigation. Both open methods clear
 * the dialog back stack, log, then navigate with NavigationOrigin.REGISTER_BANNER.
 */
package lanrinix

import app.auth.RegisterFragment
import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.HostView
import app.dialogs.Navigator
import app.model.NavigationOrigin
import app.notification.base.SchedulersProvider
import app.view.BrowseView
import login.LoginFragment
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class LanriNixPresenter(
    sp: SchedulersProvider,
    private val appTracker: BrowseView,
    private val dialogNavigator: HostView,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val activityNavigator: Navigator
) : RxBasePresenter<MvpView>(sp) {

    /**
     * Unlike trackDismiss, this also clears the dialog back stack, so it is used for explicit
     * closing.
     */
    fun dismissAndTrack() {
        appTracker.logAccountBannerQuit()
        dialogNavigator.clearBackStack()
    }

    /**
     * Only logs, because the dialog is already being dismissed when onDismiss calls this.
     */
    fun trackDismiss() {
        appTracker.logAccountBannerQuit()
    }

    fun openRegister() {
        // Clearing comes first, so the banner is gone before the login screen opens.
        dialogNavigator.clearBackStack()
        appTracker.logAccountBannerLogin()
        activityNavigator.goToLogin(LoginFragment.Args(eventSource = NavigationOrigin.REGISTER_BANNER))
    }

    fun openLogin() {
        dialogNavigator.clearBackStack()
        appTracker.logCreateAccountBannerClick()
        activityNavigator.goToPlayer(RegisterFragment.Args(eventSource = NavigationOrigin.REGISTER_BANNER))
    }
}
