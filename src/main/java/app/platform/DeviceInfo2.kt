/*
 * Contract for the app version, the device name, UUID creation and user-agent building.
 */
package app.platform

import android.content.Context

import java.util.UUID

interface DeviceInfo2 {
    val appVersion: String

    val deviceName: String

    fun generateUuid(context: Context): UUID

    fun buildUserAgent(name: String, deviceType: String): String
}
