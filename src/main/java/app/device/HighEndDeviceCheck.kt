package app.device

/**
 * Tells whether this device counts as high-end.
 */
interface HighEndDeviceCheck {
    fun isHighEnd(): Boolean
}
