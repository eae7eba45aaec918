package device

import android.app.ActivityManager
import android.content.Context

/**
 * A device counts as high performance when it is not a low-RAM device and its per-app memory
 * class is at least 128 MB.
 */
class PerformanceDetector(private val context: Context) {

    fun isHighPerformance(): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        return !activityManager.isLowRamDevice && activityManager.memoryClass >= 128
    }
}
