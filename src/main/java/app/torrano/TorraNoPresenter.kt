/*
 * Shared presenter for the kids account steps. Once a view is attached, it listens on a relay that
 * signals that adding a kids device ended or was exited, and it then navigates to downloads.
 * closeDialog asks the host view to show its content.
 */
package app.torrano

import app.dialogs.HostView
import app.dialogs.Navigator
import app.notification.base.SchedulersProvider
import app.state.ValueRelay
import mvp.lce.RxBasePresenter

abstract class TorraNoPresenter<V : TorraNoView>(
    schedulersProvider: SchedulersProvider,
    private val dialogNavigator: HostView,
    private val activityNavigator: Navigator,
    private val kidsDeviceAddingEndedOrExited: ValueRelay.UnitRelay
) : RxBasePresenter<V>(schedulersProvider) {

    override fun attachView(view: V) {
        super.attachView(view)
        // Subscribes again on every attach, under the same fixed subscription id.
        kidsDeviceAddingEndedOrExited.observe()
            .subscribeFlowable(
                onNext = { activityNavigator.goToDownloads() },
                subId = KIDS_DEVICE_ADDING_ENDED_OR_EXITED_SUB_ID
            )
    }

    fun closeDialog() {
        dialogNavigator.showContent()
    }

    companion object {
        private const val KIDS_DEVICE_ADDING_ENDED_OR_EXITED_SUB_ID = "kids_device_adding_ended_or_exited_sub_id"
    }
}
