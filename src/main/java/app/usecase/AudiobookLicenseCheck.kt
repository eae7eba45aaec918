package app.usecase

import app.dialogs.DialogNavigator
import app.deeplink.navigation.DeeplinkNavigator
import com.elnetec.data.memory.entity.AudiobookLicenseChannelType
import com.elnetec.presentation.common.base.host.enums.SnackType

class AudiobookLicenseCheck(
    private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
    private val dialogNavigator: DialogNavigator,
    private val deeplinkNavigator: jd.a_2<DeeplinkNavigator>,
) : SingleParamInteractor<LicenseCheckParam> {
    override fun create(param: LicenseCheckParam): yd.b_2 {
        return getAudiobookLicenseInfoInteractor
            .getAudiobookLicenseInfo(param.audiobookId, false)
            .p { licenseInfo ->
                val deeplink = licenseInfo
                    .audiobookLicenseChannels
                    .channels
                    .firstOrNull { it.type == AudiobookLicenseChannelType.ONE_OFF && it.canBuy }

                if (deeplink != null) {
                    deeplinkNavigator.get().goTo(deeplink.deeplink!!)
                } else {
                    dialogNavigator.showSnack(SnackType.ALREADY_ON_SHELF)
                }
            }.w()
    }
}
