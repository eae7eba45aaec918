package telephony

import android.telephony.TelephonyManager
import app.platform.FeatureFlags

/**
 * Checks Carriers by [TelephonyManager]
 */
class TelephonyCarrierCheck(private val telephonyManager: TelephonyManager

) : CarrierCheck {

    /**
     * Checks if the given [TelephonyManager] networkOperator or simOperator matches
     * the given MCC+MNC
     */
    private fun TelephonyManager.matchesOperator(mccMnc: String): Boolean = with(this) {
        // Either the registered network or the SIM issuer counts, so a roaming SIM of the carrier
        // still matches.
        networkOperator == mccMnc || simOperator == mccMnc
    }

    /**
     * Checks if the given MCC+MNC is matched or no SIM card is present
     */
    private fun TelephonyManager.isCarrierOrSimReady(mccMnc: String): Boolean = with(this) {
        // A device with no SIM inserted is treated as the target carrier.
        matchesOperator(mccMnc) || simState == TelephonyManager.SIM_STATE_ABSENT
    }

    /**
     * An overridden feature flag forces true whatever the telephony state.
     */
    override fun matchesCarrier(it: String): Boolean = telephonyManager.matchesOperator(it) || FeatureFlags.instance.isOverridden()



    /**
     * Also forced true by the feature-flag override, so the SIM check is skipped then.
     */
    override fun isTargetCarrier(): Boolean = telephonyManager.isCarrierOrSimReady(TARGET_CARRIER_MCC_MNC) || FeatureFlags.instance.isOverridden()

    companion object {
        // Compared as one whole string against networkOperator and simOperator.
        private const val TARGET_CARRIER_MCC_MNC = "26006"
    }
}
