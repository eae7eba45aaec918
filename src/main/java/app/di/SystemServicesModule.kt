/*
 * Gives injected code the Application as its Context, plus the system services, resources and
 * package manager taken from a context, and two wrapper bindings. Each getter queries the context
 * on every call. System services are cast with an unchecked as, so a null or wrong-typed service
 * throws at this point instead of later.
 */
package app.di

import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.app.UiModeManager
import android.content.ClipboardManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.hardware.SensorManager
import android.net.wifi.WifiManager
import android.os.PowerManager
import android.telephony.TelephonyManager
import android.view.accessibility.AccessibilityManager
import app.notification2.AndroidNotificationManagerWrapper
import app.notification2.NotificationManagerWrapper
import app.platform.ClipboardWriter
import app.platform.SystemClipboardWriter

object SystemServicesModule {

    /**
     * Returns the Application itself, so a Context injected from here lives as long as the process
     * and holds no Activity.
     */
    fun provideContext(application: Application): Context = application

    fun getClipboardManager(context: Context): ClipboardManager {
        return context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    fun getTelephonyManager(context: Context): TelephonyManager {
        return context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
    }

    fun getWifiManager(context: Context): WifiManager {
        // Goes through applicationContext even when given an Activity context, because a
        // WifiManager fetched from an Activity context can leak that Activity on older Android
        // versions.
        return context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    fun getAccessibilityManager(context: Context): AccessibilityManager {
        return context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
    }

    /**
     * The return type is inferred from the cast, as it is for the notification, power and activity
     * manager getters below.
     */
    fun getSensorManager(context: Context) =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager

    fun getUiModeManager(context: Context): UiModeManager =
        context.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager

    fun getNotificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun getPowerManager(context: Context) =
        context.getSystemService(Context.POWER_SERVICE) as PowerManager

    fun getActivityManager(context: Context) =
        context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

    fun getPackageManager(context: Context): PackageManager = context.packageManager

    fun getResources(context: Context): Resources = context.resources

    fun bindNotificationImpl(impl: AndroidNotificationManagerWrapper): NotificationManagerWrapper = impl

    fun bindAppServiceImpl(impl: SystemClipboardWriter): ClipboardWriter = impl
}
