/*
 * Shows a form for rating and reviewing one product, prefilled from the user's stored review. The
 * presenter loads an EditReviewPresModel, which arrives through setData and is kept in presModel;
 * getData reads it back. Every change to the rating, the review text or the author reruns
 * updatePublishButton, which enables publishing only for an allowed combination of inputs.
 * Pull-to-refresh reloads the data, and a publish click passes the current inputs to the presenter
 * along with the product id from Args.
 */
package review.edit

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ext.setTitleFromResource
import app.ext.setVisibleOrGone
import app.mvp.viewstate.DefaultPresenterFactory
import app.mvp.viewstate.MvpViewState
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.FragmentEditReviewBinding
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.textChanges
import dagger.Lazy
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import app.mvp.lce.LceView
import review.edit.HiltEditReviewFragment as BaseSwipeRefreshFragment

class EditReviewFragment :
    BaseSwipeRefreshFragment<EditReviewFragment.Args, SwipeRefreshLayout, EditReviewPresModel, LceView<EditReviewPresModel>, EditReviewPresenter>(
        R.layout.fragment_edit_review
    ) {

    @Inject
    lateinit var lazyPresenter: Lazy<EditReviewPresenter>

    private var presModel: EditReviewPresModel? = null

    private val binding by viewBinding({ fragment: Fragment ->
        FragmentEditReviewBinding.bind(fragment.requireView())
    })

    override fun createPresenter(): EditReviewPresenter {
        return lazyPresenter.get()
    }

    override fun createViewState(): MvpViewState<EditReviewPresModel, LceView<EditReviewPresModel>> {
        return DefaultPresenterFactory()
    }

    /**
     * Throws until setData has stored a model, because presModel starts as null.
     */
    override fun getData(): EditReviewPresModel =
        presModel!!

    /**
     * Fields are filled only while unset or empty, so a reload after the user has typed keeps
     * their input; the button label follows data.isUpdate.
     */
    override fun setData(data: EditReviewPresModel) {
        if (Timber.treeCount > 0) Timber.d("setData")
        presModel = data
        binding.publishButton.setText(if (data.isUpdate) R.string.button_update_review else R.string.button_publish_review)
        if (binding.ratingView.rating == null) {
            binding.ratingView.rating = data.initialRating
        }
        if (binding.reviewInput.text.isNullOrEmpty()) {
            binding.reviewInput.setText(data.initialReview)
        }
        if (binding.authorInput.text.isNullOrEmpty()) {
            binding.authorInput.setText(data.initialAuthor)
        }
    }

    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh, parcelableArgument)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTitleFromResource(R.string.label_edit_review)
        //Refresh
        subscribeSingleSuccess(contentView.refreshes()) {
            loadData(true)
        }

        subscribeSingleSuccess(binding.ratingView.ratingSubject_.distinctUntilChanged()) {
            updatePublishButton()
        }

        subscribeSingleSuccess(binding.reviewInput.textChanges()) { input ->
            if (Timber.treeCount > 0) Timber.d("review changed [input $input]")
            // The author field is shown only while the review text is non-empty, so clearing the
            // text hides it.
            binding.authorInputWrapper.setVisibleOrGone(input.isNotEmpty())
            updatePublishButton()
        }

        subscribeSingleSuccess(binding.authorInput.textChanges()) {
            updatePublishButton()
        }

        subscribeSingleSuccess(binding.publishButton.clicks()) {
            // Whitespace-only inputs become null, so blank text is sent as no review or no author.
            val review = binding.reviewInput.text?.takeIf { it.isNotBlank() }
            val author = binding.authorInput.text?.takeIf { it.isNotBlank() }
            // Safe to unwrap because the button is enabled only when canBePublished, which required
            // hasRating, which needs a non-null rating above 0.
            sendReview(binding.ratingView.rating!!, review?.toString(), author?.toString())
        }
    }

    /**
     * Enables publishing when the rating is above 0 and the text fields form an allowed case. With
     * rating 4, review "Great" and an empty author, isReviewValid and isReviewEmpty are both
     * false, so the button stays disabled. With rating 4 and both fields blank, it is enabled
     * unless a stored review and author exist.
     */
    private fun updatePublishButton() {
        val review = binding.reviewInput.text?.takeIf { it.isNotBlank() }
        val author = binding.authorInput.text?.takeIf { it.isNotBlank() }
        val hasRating = (binding.ratingView.rating ?: 0) > 0
        // Depends only on the stored text and author, unlike EditReviewPresModel.isUpdate, which
        // also counts a stored rating, so a stored rating alone still allows a rating-only
        // submission here.
        val isUpdate = !presModel?.initialReview.isNullOrEmpty() && !presModel?.initialAuthor.isNullOrEmpty()
        val isReviewEmpty = review.isNullOrEmpty()
        // The 500 limit counts the raw text, including leading and trailing spaces, because the
        // blank checks do not trim it.
        val isReviewLimitOk = review != null && review.length <= 500
        val isAuthorEmpty = author.isNullOrEmpty()
        val isReviewValid = !isReviewEmpty && isReviewLimitOk && !isAuthorEmpty
        // A stored review with text and author may only be replaced by a complete one;
        // otherwise a rating alone (without text) is enough
        val canBePublished = hasRating && when (isUpdate) {
            true -> isReviewValid
            false -> isReviewValid || isReviewEmpty
        }

        binding.publishButton.isEnabled = canBePublished
    }

    private fun sendReview(rating: Int, review: String?, author: String?) {
        presenter.submitReview(parcelableArgument.productId, rating, review, author)
    }

    /**
     * Carries the product id used both to load the review and to submit it.
     */
    @Parcelize
    data class Args(
            val productId: String
    ) : Parcelable

    companion object
}
