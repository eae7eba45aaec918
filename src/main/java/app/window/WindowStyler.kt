package app.window

import android.app.Activity
import androidx.annotation.ColorInt

object WindowStyler {

    /** Colours the status bar and sets the window's system UI flags (0 clears them). */
    @Suppress("DEPRECATION")
    fun setStatusBarColor(activity: Activity, @ColorInt color: Int, systemUiFlags: Int) {
        activity.window.statusBarColor = color
        activity.window.decorView.systemUiVisibility = systemUiFlags
    }
}
