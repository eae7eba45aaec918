/*
 * Looks up an audiobook's license channels and either opens the deeplink of the first one-off
 * channel that can be bought or, when none qualifies, shows an already-on-shelf snack; the
 * returned Completable carries only success or error.
 */
package app.usecase

import dagger.Lazy
import io.reactivex.Completable

import app.dialogs.DialogNavigator
import app.deeplink.navigation.DeeplinkNavigator
import com.elnetec.data.memory.entity.AudiobookLicenseChannelType
import com.elnetec.presentation.common.base.host.enums.SnackType

class AudiobookLicenseCheck(
    private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
    private val dialogNavigator: DialogNavigator,
    private val deeplinkNavigator: Lazy<DeeplinkNavigator>,
) : SingleParamInteractor {
    override fun completeOne(param: LicenseCheckParam): Completable {
        return getAudiobookLicenseInfoInteractor
            .getAudiobookLicenseInfo(param.audiobookId, false)
            .doOnSuccess { licenseInfo ->
                val deeplink = licenseInfo
                    .audiobookLicenseChannels
                    .channels
                    .firstOrNull { it.type == AudiobookLicenseChannelType.ONE_OFF && it.canBuy }

                if (deeplink != null) {
                    // The navigator is taken from Lazy only on this branch, so it is created only
                    // when a purchasable one-off channel exists.
                    deeplinkNavigator.get().goTo(deeplink.deeplink!!)
                } else {
                    dialogNavigator.showSnack(SnackType.ALREADY_ON_SHELF)
                }
            }.ignoreElement()
    }
}
