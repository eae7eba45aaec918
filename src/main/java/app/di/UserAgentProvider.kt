/*
 * Supplies device-related bindings by upcasting concrete implementations, plus values read from a
 * DeviceInfo2. The upcasts return their argument unchanged. The getters read a property or
 * delegate to DeviceInfo2 and keep no state.
 */
package app.di

import android.content.res.Resources
import app.device.HighEndDeviceCheck
import app.device.HighEndDeviceChecker
import app.platform.AndroidDeviceInfo
import app.platform.DeviceInfo2
import app.platform.PackageChecker
import app.platform.PackageManagerChecker
import com.elnetec.R
import drm.DrmInfoProvider
import drm.WidevineDrmInfoProvider
import telephony.CarrierCheck
import telephony.TelephonyCarrierCheck

/** Device-related bindings and values derived from the device data provider. */
object UserAgentProvider {
    fun asImpl(impl: WidevineDrmInfoProvider): DrmInfoProvider = impl

    fun asImpl(impl: TelephonyCarrierCheck): CarrierCheck = impl

    fun asImpl(impl: PackageManagerChecker): PackageChecker = impl

    /**
     * This function is named asImpl2, so it is not part of the asImpl overload set and callers
     * must name it explicitly.
     */
    fun asImpl2(impl: HighEndDeviceChecker): HighEndDeviceCheck = impl

    fun asImpl(impl: AndroidDeviceInfo): DeviceInfo2 = impl

    fun getDeviceModel(deviceDataProvider: DeviceInfo2): String {
        return deviceDataProvider.deviceName
    }

    fun getDeviceBrand(deviceDataProvider: DeviceInfo2): String {
        return deviceDataProvider.appVersion
    }

    /**
     * Both strings come from the app's resources, so they follow the active resource
     * configuration. A missing resource makes getString throw before buildUserAgent is reached.
     */
    fun getUserAgent(resources: Resources, deviceDataProvider: DeviceInfo2): String {
        val userAgentAppName = resources.getString(R.string.user_agent_app_name)
        val deviceType = resources.getString(R.string.device_type)
        return deviceDataProvider.buildUserAgent(userAgentAppName, deviceType)
    }
}
