/*
 * Removes a kid's device through the API and, only after the removal completes, shows a success
 * toast and then publishes the removed id.
 */
package app.usecase

import app.api.MainApiService
import app.dialogs.HostView
import app.state.ValueRelay
import com.elnetec.presentation.common.base.host.enums.ToastMessage

class KidDeviceRemover(
  private val mainApiService: MainApiService,
  private val dialogNavigator: HostView,
  private val kidsOrFamilyDeviceSuccessfullyRemoved: ValueRelay.StringRelayF
) : ActivationContract {
  private fun notifyRemovalSuccess(param: RemoveKidParam) {
    dialogNavigator.showToast(ToastMessage.SUCCESS)
    kidsOrFamilyDeviceSuccessfullyRemoved.publish(param.kidId)
  }

  /**
   * doOnComplete does not run on error, so a failed removal neither shows the toast nor publishes
   * the id.
   */
  override fun completeOne(param: RemoveKidParam) =
    mainApiService.removeKidsDevice(param.kidId)
      .doOnComplete { notifyRemovalSuccess(param) }
}
