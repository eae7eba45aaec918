/*
 * Toggles whether a product review id is in the blocked review id set kept in preferences. An id
 * already in the set is removed, and any other id is added. Each direction is logged through the
 * tracker, and only adding shows the thanks toast. All of this runs inside
 * Completable.fromCallable, so nothing happens until the Completable is subscribed.
 */
package app.usecase

import app.dialogs.HostView
import app.player.AppPreferences
import app.view.BrowseView
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.presentation.common.base.host.enums.ToastMessage
import io.reactivex.Completable

class ProductReviewToggler(private val cachePrefs: AppPreferences,
                           private val appTracker: BrowseView,
                           private val dialogNavigator: HostView) : CategoryListProvider {

    private fun addReview(review: ProductReview) {
        appTracker.logReviewBlockClick(review.id, review.review)
        // The stored set is copied before it is changed, and the whole copy is then written back.
        // Adding an id that is already present leaves the set unchanged.
        val mutableSet: MutableSet<String> = cachePrefs.blockedReviewIdsSet.toMutableSet()
                .also {
                    it.add(review.id)
                }

        cachePrefs.blockedReviewIdsSet = mutableSet
        dialogNavigator.showToast(ToastMessage.THANKS_FOR_FEEDBACK)
    }

    private fun removeReview(review: ProductReview) {
        appTracker.logReviewUnblockClick(review.id, review.review)
        val mutableSet = cachePrefs
                .blockedReviewIdsSet
                .toMutableSet()
                .also { selectedIds -> selectedIds.remove(review.id) }
        cachePrefs.blockedReviewIdsSet = mutableSet
    }

    private fun toggleReviewStatus(param: ToggleReviewParam) {
        val id: String = param.review.id
        val isViewed: Boolean = cachePrefs.blockedReviewIdsSet.contains(id)
        when {
            isViewed -> removeReview(param.review)
            !isViewed -> addReview(param.review)
        }
    }

    override fun completeOne(param: ToggleReviewParam) = Completable.fromCallable({ toggleReviewStatus(param) })

}
