/*
 * Holds the stored rating, review and author used to prefill the edit form.
 */
package review.edit

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EditReviewPresModel(
        val initialRating: Int,
        val initialReview: String?,
        val initialAuthor: String?
) : Parcelable {
    /**
     * True if a rating is stored or both texts are.
     */
    val isUpdate: Boolean get() = initialRating != 0 || (!initialAuthor.isNullOrEmpty() && !initialReview.isNullOrEmpty())
}
