/*
 * Turns the install screen's actions into navigation calls and reports installation state to the
 * view; it keeps no state of its own beyond its collaborators.
 */
package app.kids.install

import diagnostics.AppVariantChecker
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.devices.DeviceType
import app.torrano.TorraNoPresenter
import app.notification.base.SchedulersProvider
import app.state.ValueRelay

class JalnoLioPresenter(
    sp: SchedulersProvider,
    dn: HostView,
    private val activityNavigator: Navigator,
    kdaeoe: ValueRelay.UnitRelay,
    private val fragmentNavigator: MainScreenView,
    private val installedElnetecAppsDetector: AppVariantChecker,
) : TorraNoPresenter<JalnoLioView> (
    sp,
    dn,
    activityNavigator,
    kdaeoe,
) {
    fun navigateToKidsApp() {
        fragmentNavigator.showBookDialog(DeviceType.KIDS, null, true)
    }

    fun openInstallPage() {
        activityNavigator.goToTerms("https://kids.app.example/install")
    }

    fun updateInstallState(view: JalnoLioView) {
        // The result goes straight to the view, so the continue button is enabled only while
        // isKidsAppInstalled() reports true.
        view.setContinueEnabled(installedElnetecAppsDetector.isKidsAppInstalled())
    }
}
