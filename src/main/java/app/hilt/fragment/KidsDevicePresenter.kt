/*
 * Turns the fragment's option clicks into view updates and maps the final choice to the next
 * screen. Each selection sets both options in one update, so afterwards exactly one shows as
 * checked.
 */
package app.hilt.fragment

import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.torrano.TorraNoPresenter
import app.notification.base.SchedulersProvider
import app.state.ValueRelay

import javax.inject.Inject

class KidsDevicePresenter @Inject constructor(
    schedulersProvider: SchedulersProvider,
    dialogNavigator: HostView,
    activityNavigator: Navigator,
    kidsDeviceAddingEndedOrExited: ValueRelay.UnitRelay,
    private val fragmentNavigator: MainScreenView
) : TorraNoPresenter<KidsDeviceView>(
    schedulersProvider,
    dialogNavigator,
    activityNavigator,
    kidsDeviceAddingEndedOrExited
) {

    /**
     * Exactly one flag must be set: this device alone shows the empty state, the other alone shows
     * history, and both or neither throws IllegalStateException.
     */
    fun navigateByChoice(thisChecked: Boolean, otherChecked: Boolean) = when {
        thisChecked && !otherChecked -> fragmentNavigator.showEmptyState()
        !thisChecked && otherChecked -> fragmentNavigator.showHistory()
        else -> error("Illegal state")
    }

    /**
     * The update goes to the base presenter's enqueue rather than straight to a view.
     */
    fun selectThis() = enqueue(::applyThisChecked)

    fun selectOther() = enqueue(::applyOtherChecked)

    private fun applyThisChecked(view: KidsDeviceView) {
        view.showOtherChecked(false)
        view.showThisChecked(true)
        view.setContinueEnabled(true)
    }

    private fun applyOtherChecked(view: KidsDeviceView) {
        view.showThisChecked(false)
        view.showOtherChecked(true)
        view.setContinueEnabled(true)
    }
}
