/*
 * Custom view that shows one product review with its rating, relative date, text and author, plus
 * a button to block or unblock it. Args are passed to the presenter once the view is attached to a
 * window, or right away if it already is. The presenter answers through setData, and can call it
 * again whenever the stored set of blocked review ids emits. A null model hides the whole view. A
 * blocked review has its text and author replaced by fixed strings.
 */
package com.elnetec.presentation.screen.reviews.productreview

import android.content.Context
import android.util.AttributeSet
import app.ext.setTextOrHide
import app.ext.setVisibleOrGone
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.databinding.ViewProductReviewBinding
import com.jakewharton.rxbinding3.view.clicks
import org.ocpsoft.prettytime.PrettyTime
import javax.inject.Inject

class ProductReviewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProductReviewBaseView<ProductReviewView, ProductReviewPresenter>(context, attrs, defStyleAttr), ProductReviewView {

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<ProductReviewPresenter>

    @Inject
    lateinit var prettyTime: PrettyTime

    /**
     * Setting args before attach only stores them; onAttachedToWindow then binds the stored value,
     * so args set early are still loaded.
     */
    var args: ProductReviewLayoutArgs? = null
        set(value) {
            field = value

            if (isAttachedToWindow) {
                bindArgs(value)
            }
        }

    private val binding: ViewProductReviewBinding by viewBinding(ViewProductReviewBinding::bind)

    private fun bindArgs(args: ProductReviewLayoutArgs?) {
        presenter.loadReview(args)
    }

    /**
     * The presenter comes from the injected dagger Lazy, so it is only resolved when the base view
     * asks for it.
     */
    override fun createPresenter(): ProductReviewPresenter = lazyPresenter.get()

    override val layoutRes: Int get() = R.layout.view_product_review

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        bindArgs(args)
    }

    override fun setData(model: ProductReviewLayoutPresModel?) {
        // A null model hides the whole layout and leaves every field as it was.
        setVisibleOrGone(model != null)

        if (model != null) {
            val review = model.productReview
            val showToggleBlockButton = model.showToggleBlockButton
            val isBlocked = model.isBlocked

            binding.ratingView.rating = review.rating
            // A null rating gives null text, so the numeric label is hidden instead of showing
            // "null".
            binding.ratingText.setTextOrHide(review.rating?.toString())
            // The review timestamp is rendered as relative time by PrettyTime rather than as an
            // absolute date.
            binding.dateText.setTextOrHide(prettyTime.format(review.reviewedAt))

            // For a blocked review, the real text and author are replaced by fixed strings and the
            // button reads "unblock".
            if (isBlocked) {
                binding.reviewText.setTextOrHide(context.getString(R.string.review_is_blocked))
                binding.authorText.setTextOrHide(context.getString(R.string.review_author_is_blocked))
                binding.toggleBlockBtn.text = context.getString(R.string.button_unblock)
            } else {
                binding.reviewText.setTextOrHide(review.review)
                binding.authorText.setTextOrHide(review.author)
                binding.toggleBlockBtn.text = context.getString(R.string.button_block)
            }

            binding.toggleBlockBtn.text = if (isBlocked) {
                context.getString(R.string.button_unblock)
            } else {
                context.getString(R.string.button_block)
            }
            // A click on the button asks the presenter to toggle the block state of this model's
            // review.
            subscribeSingleSuccess(binding.toggleBlockBtn.clicks()) {
                presenter.toggleBlock(review)
            }

            // The button is visible only when the args enabled the block feature, which the
            // presenter copies into showToggleBlockButton.
            binding.toggleBlockBtn.setVisibleOrGone(showToggleBlockButton)
        }
    }
}
