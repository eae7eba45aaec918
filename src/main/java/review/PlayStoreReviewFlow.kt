/*
 * Wraps the two steps of the Play in-app review into one Completable: requestReviewFlow fetches a
 * ReviewInfo, and launchReviewFlow then shows the review over the activity. A finished request is
 * handed to handleReviewResult, a cancelled one completes and a failed one errors. The launch step
 * likewise completes on success or cancel and errors on failure. Each log call is guarded by
 * Timber.treeCount, so messages are built only when a tree is planted.
 */
package review

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import timber.log.Timber

class PlayStoreReviewFlow(private val reviewManager: ReviewManager) : ReviewFlow {

    override fun requestReview(activity: Activity): Completable {
        return Completable.create { subscriber ->
            try {
                reviewManager.requestReviewFlow()
                        .addOnCompleteListener { reviewRequestTask ->
                            if (Timber.treeCount > 0) {
                                Timber.d("Review request complete with success")
                            }
                            handleReviewResult(reviewRequestTask, activity, subscriber)
                        }
                        .addOnFailureListener {
                            if (Timber.treeCount > 0) {
                                Timber.d("Review request failure $it")
                            }
                            // A failed task also reaches the complete listener, which errors the
                            // emitter too; tryOnError does not hand a second error to the global
                            // handler once the emitter is done.
                            subscriber.tryOnError(it)
                        }
                        .addOnCanceledListener {
                            if (Timber.treeCount > 0) {
                                Timber.d("Review request cancel")
                            }
                            subscriber.onComplete()
                        }
            } catch (ex: ReviewException) {
                if (Timber.treeCount > 0) {
                    Timber.d("Review request failure $ex")
                }
                subscriber.onError(ex)
            }
        }
    }


    private fun handleReviewResult(reviewRequestTask: Task<ReviewInfo>, activity: Activity, subscriber: CompletableEmitter) {
        if (reviewRequestTask.isSuccessful) {
            // We got the ReviewInfo object
            val reviewInfo = reviewRequestTask.result
            val reviewLaunchTask = reviewManager.launchReviewFlow(activity, reviewInfo)
            reviewLaunchTask.addOnCompleteListener {
                if (Timber.treeCount > 0) {
                    Timber.d("Review launch complete")
                }
                // An unsuccessful launch is left to the cancel or failure listener, which
                // completes or errors the emitter.
                if (it.isSuccessful) subscriber.onComplete()
            }.addOnCanceledListener {
                if (Timber.treeCount > 0) {
                    Timber.d("Review launch canceled")
                }
                subscriber.onComplete()
            }.addOnFailureListener {
                if (Timber.treeCount > 0) {
                    Timber.d("Review launch failure $it")
                }
                subscriber.onError(it)
            }
        } else {
            if (Timber.treeCount > 0) {
                Timber.d("Review request complete with fail")
            }
            // A failed task carries its exception, which is forwarded to the subscriber; a
            // cancelled task has none and completes the subscriber.
            val e = reviewRequestTask.getException()
            if (e != null) subscriber.onError(e) else subscriber.onComplete()
        }
    }
}
