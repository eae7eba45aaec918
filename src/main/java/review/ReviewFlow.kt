package review

import android.app.Activity
import yd.b_2

/**
 * Starts an in-app review prompt from the given activity.
 */
interface ReviewFlow {
    fun requestReview(activity: Activity): b_2
}
