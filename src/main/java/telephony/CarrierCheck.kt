package telephony

/**
 * Answers whether the device belongs to a carrier identified by an MCC+MNC string.
 */
interface CarrierCheck {

    /**
     * Check if the given MccMnc is matched with current [TelephonyManager]
     */
    fun matchesCarrier(it: String): Boolean

    /**
     * Check if the target carrier is matched or no SIM card is present
     */
    fun isTargetCarrier(): Boolean
}
