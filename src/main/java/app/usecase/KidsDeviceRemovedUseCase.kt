/*
 * Removes a family device through the API, showing a success toast on completion or a network
 * error on failure.
 */
package app.usecase

import app.api.MainApiService
import app.dialogs.DialogNavigator
import app.state.ValueRelay
import com.elnetec.presentation.common.base.host.enums.ToastMessage

class KidsDeviceRemovedUseCase(
		private val mainApiService: MainApiService,
		private val dialogNavigator: DialogNavigator,
		private val kidsOrFamilyDeviceSuccessfullyRemoved: ValueRelay.StringRelayF
) : AudiobookQueryUseCase {
	override fun completeOne(param: RemoveFamilyParam) =
			mainApiService.removeFamilyDevice(param.deviceId)
					.doOnComplete {
						dialogNavigator.showToast(ToastMessage.SUCCESS)
						// Published only after the server confirms removal, so subscribers never
						// receive a failed id.
						kidsOrFamilyDeviceSuccessfullyRemoved.publish(param.deviceId)
					}
					.doOnError { dialogNavigator.showNetworkError(it) }
}
