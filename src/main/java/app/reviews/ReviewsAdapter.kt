/*
 * Shows a product's reviews as one list of mixed rows. submitReviews rebuilds the whole row list,
 * and addReviews appends more reviews to the end. getItemViewType maps each item class to a code,
 * onCreateViewHolder uses that code to pick a binding and holder, and onBindViewHolder casts the
 * item back to the class that holder expects, so all three must change together. Holders are inner
 * classes that share the adapter's context and listener, and they report rate and edit clicks as
 * ReviewsEvent values.
 */
package app.reviews

import android.content.Context
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ext.formatRating
import com.jakewharton.rxbinding3.view.clicks
import timber.log.Timber
import app.ext.fromHtml
import app.ext.hide
import app.ext.setVisibleOrGone
import app.ext.show
import app.ui.list.DisposableAdapter
import com.elnetec.R
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.data.memory.entity.ProductReviewStatus
import com.elnetec.databinding.ItemAverageRatingBinding
import com.elnetec.databinding.ItemProductReviewBinding
import com.elnetec.databinding.ItemRateButtonBinding
import com.elnetec.databinding.ItemReviewTermsHeaderBinding
import com.elnetec.databinding.ItemReviewsHeaderBinding
import com.elnetec.databinding.ItemUserProductReviewBinding
import com.elnetec.databinding.ViewEmptyReviewsBinding
import com.elnetec.presentation.screen.reviews.productreview.ProductReviewLayoutArgs

internal class ReviewsAdapter(private val context: Context, private val listener: (ReviewsAdapter.ReviewsEvent) -> Unit) : DisposableAdapter<ReviewsAdapter.ReviewViewHolder>() {

    sealed class ReviewsEvent {
        object RateClicked : ReviewsEvent()
        object EditClicked : ReviewsEvent()
    }
    /**
     * Rows in display order; submitReviews replaces them and addReviews only appends to them.
     */
    private val items = ArrayList<ReviewListItem>()

    override fun getItemCount(): Int = items.size

    /**
     * Any item class not listed here throws, so a new ReviewListItem type needs a code here and a
     * matching branch in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return when (item) {
            is AverageRatingItemModel -> 0
            is ReviewTermsItemModel -> 1
            is RateButtonItemModel -> 2
            is UserProductReviewItemModel -> 3
            is ProductReviewItemModel -> 4
            is EmptyReviewsItemModel -> 5
            is NoReviewsConfig -> 6
            else -> throw IllegalStateException("Unrecognized type ${items[position]}")
        }
    }

    /**
     * Codes must match getItemViewType; for example, code 6 comes from NoReviewsConfig and
     * inflates the reviews header layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder = when (viewType) {
        0 -> {
            val binding = ItemAverageRatingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            AverageRatingViewHolder(binding)
        }
        1 -> {
            val binding = ItemReviewTermsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReviewTermsViewHolder(binding)
        }
        2 -> {
            val binding = ItemRateButtonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            RateButtonViewHolder(binding)
        }
        3 -> {
            val binding = ItemUserProductReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            UserProductReviewViewHolder(binding)
        }
        4 -> {
            val binding = ItemProductReviewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ProductReviewViewHolder(binding)
        }
        5 -> {
            val binding = ViewEmptyReviewsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            EmptyReviewsViewHolder(binding)
        }
        6 -> {
            val binding = ItemReviewsHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            ReviewsHeaderViewHolder(binding)
        }
        else -> error("Illegal viewType = $viewType")
    }

    /**
     * Only holders that show item data are bound; the empty, rate-button and header holders have
     * nothing to bind. Each cast holds because the holder was created from the same item's
     * view-type code.
     */
    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
        when (holder) {
            is AverageRatingViewHolder -> holder.bind(items[position] as AverageRatingItemModel)
            is ReviewTermsViewHolder -> holder.bind(items[position] as ReviewTermsItemModel)
            is UserProductReviewViewHolder -> holder.bind(items[position] as UserProductReviewItemModel)
            is ProductReviewViewHolder -> holder.bind(items[position] as ProductReviewItemModel)
        }
    }

    /**
     * Appends reviews after the rows already shown. With 5 rows and 3 new reviews, the insert
     * notice covers positions 5 to 7.
     */
    fun addReviews(data: List<ProductReview>) {
        val logger = Timber.Forest
        // The message is logged only when a Timber tree is planted.
        if (logger.treeCount > 0) {
            logger.d("addToDataSet with ${data.size} elements")
        }
        val oldDataSize = items.size
        items.addAll(items.size, data.map(::ProductReviewItemModel))
        notifyItemRangeInserted(oldDataSize, data.size)
    }

    /**
     * Builds rows in a fixed order: average rating, terms link, rate button, header, the user's
     * own review, the empty placeholder, then the other reviews, each only when its condition
     * holds. For example, a 4.5 rating with no terms URL, no own review and no reviews gives the
     * rating, rate button and placeholder rows.
     */
    fun submitReviews(data: List<ProductReview>, productReviewTermsUrl: String?, userProductReview: ProductReview, averageRating: Float?, ratingsCount: Int?) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.i("newDataSet with ${data.size} elements")
        }
        val newData = mutableListOf<ReviewListItem>()
        val hasReviewsToDisplay = data.isNotEmpty()
        val ownReviewPresent = userProductReview.isReviewOrRatingPresent
        if (averageRating != null) {
            newData.add(AverageRatingItemModel(averageRating, ratingsCount))
        }
        productReviewTermsUrl?.let { newData.add(ReviewTermsItemModel(it)) }
        // The rate button and the user's own review never appear together, because both depend on
        // whether the user already reviewed or rated.
        if (!ownReviewPresent) {
            newData.add(RateButtonItemModel)
        }
        // The header appears when there is at least one review to list, whether the user's own or
        // another.
        if (ownReviewPresent || data.isNotEmpty()) {
            newData.add(NoReviewsConfig)
        }
        if (ownReviewPresent) {
            newData.add(UserProductReviewItemModel(userProductReview))
        }
        if (!hasReviewsToDisplay) {
            newData.add(EmptyReviewsItemModel)
        }
        newData.addAll(data.map(::ProductReviewItemModel))
        // The new list is built first and then swapped in, and because any position may change,
        // the whole set is reported as changed.
        items.clear()
        items.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * A common base lets onCreateViewHolder return every kind of holder.
     */
    abstract inner class ReviewViewHolder(view: View) : RecyclerView.ViewHolder(view)

    inner class EmptyReviewsViewHolder(private val binding: ViewEmptyReviewsBinding) : ReviewViewHolder(binding.root)

    inner class AverageRatingViewHolder(private val binding: ItemAverageRatingBinding) : ReviewViewHolder(binding.root) {

        /**
         * A null count would render as the text "null", but the same null hides the count view.
         */
        fun bind(model: AverageRatingItemModel) {
            binding.averageRatingBadgeText.text = model.averageRating.formatRating()
            binding.ratingsCountText.text = model.ratingsCount.toString()
            binding.ratingsCountText.setVisibleOrGone(model.ratingsCount != null)
        }
    }
    inner class ReviewTermsViewHolder(private val binding: ItemReviewTermsHeaderBinding) : ReviewViewHolder(binding.root) {

        fun bind(model: ReviewTermsItemModel) {
            // The placeholder resource is filled with the terms URL and parsed as HTML, and the
            // link movement method makes its link tappable.
            val text = String.format(context.getString(R.string.reviews_terms_header_placeholder_html), model.productReviewTermsUrl)
            binding.reviewTermsLabel.text = fromHtml(text)
            binding.reviewTermsLabel.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    inner class RateButtonViewHolder(private val binding: ItemRateButtonBinding) : ReviewViewHolder(binding.root) {

        /**
         * The click subscription is made once, when the holder is created, not on each bind.
         */
        init {
            subscribeSingleSuccess(binding.rateButton.clicks()) {
                listener(ReviewsEvent.RateClicked)
            }
        }
    }

    inner class ReviewsHeaderViewHolder(private val binding: ItemReviewsHeaderBinding) : ReviewViewHolder(binding.root)

    inner class UserProductReviewViewHolder(private val binding: ItemUserProductReviewBinding) : ReviewViewHolder(binding.root) {

        fun bind(model: UserProductReviewItemModel) {
            // Moderation and rejection show a message and acceptance hides the bar; any other
            // status leaves the bar as it was.
            when (model.productReview.productReviewStatus) {
                ProductReviewStatus.IN_MODERATION -> {
                    binding.messageBarView.message = context.getString(R.string.message_review_in_moderation)
                    binding.messageBarView.show()
                }
                ProductReviewStatus.ACCEPTED -> binding.messageBarView.hide()
                ProductReviewStatus.REJECTED -> {
                    binding.messageBarView.message = context.getString(R.string.message_review_rejected)
                    binding.messageBarView.show()
                }
                else -> {}
            }
            // Blocking is off for the user's own review here, while ProductReviewViewHolder turns
            // it on for other reviews.
            binding.usersProductReviewView.args = ProductReviewLayoutArgs(model.productReview, isBlockFeatureEnabled = false)
            subscribeSingleSuccess(binding.editButton.clicks()) {
                listener(ReviewsEvent.EditClicked)
            }
        }
    }

    inner class ProductReviewViewHolder(private val binding: ItemProductReviewBinding) : ReviewViewHolder(binding.root) {

        fun bind(model: ProductReviewItemModel) {
            binding.layout.args = ProductReviewLayoutArgs(model.productReview, isBlockFeatureEnabled = true)
        }
    }
}
