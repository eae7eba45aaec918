package loginhelp

import app.deeplink.navigation.DeeplinkCreator
import app.dialogs.Navigator
import app.notification.base.SchedulersProvider
import mvp.lce.RxBasePresenter

class LoginHelpPresenter(
    private val schedulersProvider: SchedulersProvider,
    private val deeplinkFactory: DeeplinkCreator,
    private val activityNavigator: Navigator,
) : RxBasePresenter<Any>(schedulersProvider) {

    /**
     * Builds a new add-kids-device deeplink on every call and hands it to the navigator.
     */
    fun openDeeplink() {
        val deeplink = deeplinkFactory.createAddKidsDeviceDeeplink()
        activityNavigator.openDeeplink(deeplink)
    }

    fun closeHelp() = activityNavigator.close()
}
