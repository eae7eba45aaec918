/*
 * Passes the first four constructor arguments to the base presenter and keeps two navigators for
 * its own actions. Each action is a single navigator call.
 */
package jalnolio

import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.devices.DeviceType
import app.torrano.TorraNoPresenter
import app.torrano.TorraNoView
import app.notification.base.SchedulersProvider
import app.state.ValueRelay

class JalnoLioPresenter(
    sp: SchedulersProvider,
    dn: HostView,
    an: Navigator,
    kdaeoe: ValueRelay.UnitRelay,
    private val activityNavigator: Navigator,
    private val fragmentNavigator: MainScreenView
) : TorraNoPresenter<TorraNoView>(sp, dn, an, kdaeoe) {

    fun navigateToKids() {
        // The kids device type is passed with null and false as the remaining arguments.
        fragmentNavigator.showBookDialog(DeviceType.KIDS, null, false)
    }

    fun openInstallUrl() {
        // The address is fixed and passes through goToTerms unchanged.
        activityNavigator.goToTerms("https://kids.example/install")
    }
}
