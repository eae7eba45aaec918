/*
 * Carries out the help screen's two navigation actions.
 */
package loginhelp

import app.deeplink.navigation.DeeplinkCreator
import app.dialogs.Navigator
import app.notification.base.SchedulersProvider
import mvp.lce.RxBasePresenter
import com.hannesdorfmann.mosby3.mvp.MvpView

class LoginHelpPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val deeplinkFactory: DeeplinkCreator,
    private val activityNavigator: Navigator,
) : RxBasePresenter<MvpView>(schedulersProvider) {

    fun openDeeplink() {
        // The add-kids-device deeplink is built here and handed to the main screen as its
        // navigation target.
        val deeplink = deeplinkFactory.createAddKidsDeviceDeeplink()
        activityNavigator.goToMain(deeplink)
    }

    /**
     * Leaves the help flow by navigating to the library.
     */
    fun closeHelp() = activityNavigator.goToLibrary()
}
