package app.optional

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

/** Whether the system's battery optimisation spares the app, and the settings to change it. */
object BatteryOptimizationHelper {

    enum class OptimizationState { WHITE_LISTED, NOT_WHITE_LISTED, ERROR_GETTING_STATE, IRRELEVANT_OLD_ANDROID_API }

    fun getOptimizationState(context: Context): OptimizationState {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return OptimizationState.IRRELEVANT_OLD_ANDROID_API
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
            ?: return OptimizationState.ERROR_GETTING_STATE
        return if (powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
            OptimizationState.WHITE_LISTED
        } else {
            OptimizationState.NOT_WHITE_LISTED
        }
    }

    /**
     * The settings screen to take the app off battery optimisation, or null where it does not
     * apply or no activity handles it. With returnIntent false the screen is started here and
     * null is returned.
     */
    @SuppressLint("BatteryLife")
    fun createIntent(context: Context, returnIntent: Boolean): Intent? {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return null
        val intent = Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
            .takeIf { it.resolveActivity(context.packageManager) != null } ?: return null
        if (returnIntent) return intent
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return null
    }

    /** The state as text for diagnostics, with the power-save mode. */
    fun getPowerStatus(context: Context): String {
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager
        val powerSave = powerManager?.isPowerSaveMode ?: false
        return "${getOptimizationState(context)}, powerSave: $powerSave"
    }
}
