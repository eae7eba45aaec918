package app.device

import android.app.ActivityManager

class HighEndDeviceChecker(activityManager: ActivityManager) : HighEndDeviceCheck {

    /**
     * A device counts as high-end when it has at least MIN_PROCESSOR_COUNT processors,
     * a large memory class of at least MIN_LARGE_MEMORY_CLASS and is not a low-RAM device.
     * The result is computed once, on first access.
     **/

    private val highEndLazy = lazy {
        val availableProcessorsEnough = Runtime.getRuntime().availableProcessors() >= MIN_PROCESSOR_COUNT
        // largeMemoryClass is the per-app heap limit in megabytes when a large heap is requested,
        // so this needs at least 256 MB.
        val largeMemoryEnough = activityManager.largeMemoryClass >= MIN_LARGE_MEMORY_CLASS

        !activityManager.isLowRamDevice &&
                availableProcessorsEnough &&
                largeMemoryEnough
    }

    override fun isHighEnd(): Boolean {
        // Kotlin's default lazy is synchronized, so concurrent first calls still evaluate the
        // checks once.
        return highEndLazy.value
    }

    companion object {
        private const val MIN_PROCESSOR_COUNT = 4
        private const val MIN_LARGE_MEMORY_CLASS = 256
    }

}
