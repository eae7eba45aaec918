/*
 * Asks for an app review from an activity; the Completable reports the outcome.
 */
package review

import android.app.Activity
import io.reactivex.Completable

interface ReviewFlow {
    fun requestReview(activity: Activity): Completable
}
