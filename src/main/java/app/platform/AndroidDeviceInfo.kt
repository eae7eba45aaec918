/*
 * Supplies the app's fixed version, the device maker and model, a fresh random UUID and a
 * user-agent string for the DeviceInfo2 contract.
 */
package app.platform

import android.content.Context

import java.util.UUID

class AndroidDeviceInfo : DeviceInfo2 {
    override val appVersion: String
        get() = "3.41.13 (2196)"

    override val deviceName: String
        get() = "${android.os.Build.MANUFACTURER} ${android.os.Build.MODEL}"

    override fun generateUuid(context: Context): UUID {
        return UUID.randomUUID()
    }

    override fun buildUserAgent(name: String, deviceType: String): String {
        // For example, this gives "App/3.41.13 (2196) Android/14 (phone;Maker Model)".
        return String.format(
            "$name/%s (%s) Android/%s (%s;%s)",
            "3.41.13",
            2196,
            android.os.Build.VERSION.RELEASE,
            deviceType,
            deviceName
        )
    }
}
