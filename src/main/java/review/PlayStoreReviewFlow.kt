package review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import yd.b_2
import yd.c_2

/**
 * Two-step in-app review through ReviewManager: request a ReviewInfo, then launch the flow with
 * it.
 */
class PlayStoreReviewFlow(private val reviewManager: ReviewManager) : ReviewFlow {

    override fun requestReview(activity: Activity): b_2 {
        // Cancellation at either step completes the subscriber instead of signalling an error.
        // Failures are passed on as errors.
        return b_2.j { subscriber ->
            try {
                // A ReviewException thrown synchronously here is caught below and forwarded like
                // an asynchronous failure.
                reviewManager.requestReviewFlow()
                        .addOnCompleteListener { reviewRequestTask ->
                            if (vj.a_2.a.r() > 0) {
                                vj.a_2.a.n("Review request complete with success")
                            }
                            // The complete listener also runs for failed tasks, so
                            // handleReviewResult checks isSuccessful before using the result.
                            handleReviewResult(reviewRequestTask, activity, subscriber)
                        }
                        .addOnFailureListener {
                            if (vj.a_2.a.r() > 0) {
                                vj.a_2.a.n("Review request failure $it")
                            }
                            subscriber.a(it)
                        }
                        .addOnCanceledListener {
                            if (vj.a_2.a.r() > 0) {
                                vj.a_2.a.n("Review request cancel")
                            }
                            subscriber.onComplete()
                        }
            } catch (ex: ReviewException) {
                if (vj.a_2.a.r() > 0) {
                    vj.a_2.a.n("Review request failure $ex")
                }
                subscriber.a(ex)
            }
        }
    }


    private fun handleReviewResult(reviewRequestTask: Task<ReviewInfo>, activity: Activity, subscriber: c_2) {
        if (reviewRequestTask.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = reviewRequestTask.result
            // Launching needs both the ReviewInfo from the finished request and the activity the
            // caller passed in.
            val reviewLaunchTask = reviewManager.launchReviewFlow(activity, reviewInfo)
            reviewLaunchTask.addOnCompleteListener {
                if (vj.a_2.a.r() > 0) {
                    vj.a_2.a.n("Review launch complete")
                }
                subscriber.onComplete()
            }.addOnCanceledListener {
                if (vj.a_2.a.r() > 0) {
                    vj.a_2.a.n("Review launch canceled")
                }
                subscriber.onComplete()
            }.addOnFailureListener {
                if (vj.a_2.a.r() > 0) {
                    vj.a_2.a.n("Review launch failure $it")
                }
                subscriber.a(it)
            }
        } else {
            if (vj.a_2.a.r() > 0) {
                vj.a_2.a.n("Review request complete with fail")
            }
            // An unsuccessful task is expected to carry its exception, which is forwarded to the
            // subscriber.
            val e = reviewRequestTask.getException()!!
            subscriber.a(e)
        }
    }
}
