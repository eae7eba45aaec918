/*
 * Shows one product card in a pager-like sequence. The presenter loads the card and hands it to
 * setData, which fills in the cover, the primary button label and the details view. The host
 * passes Args and a CardListener. Previous and next clicks, from the arrow boxes or from the
 * sticky header, go to that listener, and the listener also decides whether the content animates
 * in. Scrolling the root view fades the sticky header in and out and logs the description and
 * ratings sections once each. Resuming reloads the cover and header images from Args.
 */
package app.hilt.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import com.elnetec.R
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.databinding.FragmentCardBinding
import com.elnetec.presentation.screen.productcard.details.DetailsPresModel
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.scrollChangeEvents
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import app.view.BrowseView
import app.model.TrackingContext
import app.image.ImageLoader
import app.image.ImageType
import app.ext.fadeIn
import app.ext.fadeOut
import app.ext.getDimensionPixels
import app.ext.hide
import app.ext.isInUpperHalfOfScreen
import app.ext.requireHostActivity
import app.ext.setVisibleOrGone
import app.ext.show
import timber.log.Timber
import app.mvp.viewstate.DefaultPresenterFactory

/**
 * This fragment represents a single product card and updates the view when its data is set.
 */
class ProductCardFragment :
    HiltBaseView<ProductCardFragment.Args, LinearLayout, ProductCardPresModel, ProductCardView, ProductCardPresenter>(
        R.layout.fragment_card
    ), ProductCardView {
    /**
     * The presenter is built only when the base class asks for it, through the injected
     * dagger.Lazy.
     */
    override fun createPresenter(): ProductCardPresenter = lazyPresenter.get()
    override fun createViewState() = DefaultPresenterFactory<ProductCardPresModel, ProductCardView>()
    /**
     * Callers may reach this only after setData has stored the data; before that, cardData is null
     * and the !! throws.
     */
    override fun getData(): ProductCardPresModel = cardData!!

    /** Loads the card of args.productId; a refresh keeps the data already shown while it loads. */
    override fun loadData(pullToRefresh: Boolean) {
        presenter.loadData(pullToRefresh, cardData, args.productId, args.isInitialCard)
    }

    @Inject
    lateinit var lazyPresenter: dagger.Lazy<ProductCardPresenter>

    @Inject
    lateinit var picsLoader: ImageLoader
    @Inject
    lateinit var analytics: BrowseView

    private val binding by viewBinding(FragmentCardBinding::bind)

    /**
     * A getter, so Args is fetched again through getParcelable on each access and is not kept in a
     * field.
     */
    private val args: Args get() = getParcelable()

    /**
     * Card data is only initialized after presenter returns the view state.
     */
    private var cardData: ProductCardPresModel? = null

    /**
     * Set by the host through setListener. While it is null, navigation clicks do nothing and
     * animation counts as disallowed.
     */
    private var listener: CardListener? = null
    private var scrollListener: (() -> Unit)? = null
    private var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    /**
     * Set to true at the end of animateContentViewIn on both branches, so shouldTrackOnResume
     * reports false until the content has been shown once.
     */
    private var contentAnimated = false

    override fun shouldTrackOnResume(): Boolean = contentAnimated
    override fun showTutorial() {
        binding.productDetails.showTutorial()
    }

    /**
     * The data is stored first so that openProduct, getData and the scroll tracker can read it,
     * then each part of the view is filled in from it.
     */
    override fun setData(data: ProductCardPresModel) {
        Timber.d("setData [productId ${data.product.id}")
        this.cardData = data

        loadCover(data.imageUrl)
        applyButtonLabel(data)
        applyPresModel(data.detailsPresModel)
    }

    /**
     * Logs a card view for args.productId.
     */
    fun onAudiobookUpdated(wasListenLater: Boolean) {
        analytics.logProductCardView(
            args.productId
        )
    }

    private fun loadCover(url: String) {
        picsLoader.loadToImageView(url, binding.coverFrame.coverImage, ImageType.COVER)
    }

    /**
     * The result is null when no data has arrived yet, so a click before loading finishes does
     * nothing. The third presenter argument is the inverse of isSample.
     */
    private fun openProduct(): Unit? {
        return cardData?.run {
            analytics.logProductCardButtonClick(
                product.id,
                isAvailableAsFree,
                isSample
            )
            presenter.onProductSelected(product, detailsPresModel.isFaved, !isSample)
        }
    }

    private fun applyPresModel(data: DetailsPresModel) {
        binding.productDetails.presModel = data
    }

    /**
     * The image is loaded only for a non-null URL. With null, the arrow, text and cover of this
     * header side are all gone.
     */
    private fun applyNextHeader(nextImgUrl: String?) {
        if (nextImgUrl != null) {
            picsLoader.loadToImageView(
                nextImgUrl,
                binding.headerNextCover,
                ImageType.COVER
            )
        }
        binding.headerNextArrow.setVisibleOrGone(nextImgUrl != null)
        binding.headerNextText.setVisibleOrGone(nextImgUrl != null)
        binding.headerNextCover.setVisibleOrGone(nextImgUrl != null)
    }

    /**
     * Mirrors applyNextHeader for the previous side: a null URL hides all three views.
     */
    private fun applyPreviousHeader(prevImgUrl: String?) {
        if (prevImgUrl != null) {
            picsLoader.loadToImageView(
                prevImgUrl,
                binding.headerPreviousCover,
                ImageType.COVER
            )
        }
        binding.headerPreviousArrow.setVisibleOrGone(prevImgUrl != null)
        binding.headerPreviousText.setVisibleOrGone(prevImgUrl != null)
        binding.headerPreviousCover.setVisibleOrGone(prevImgUrl != null)
    }

    private fun applyButtonLabel(presModel: ProductCardPresModel) {
        binding.primaryButton.text = getString(
            when (presModel.product.type) {
                ProductType.AUDIOBOOK -> R.string.button_listen
                ProductType.PODCAST,
                ProductType.CYCLE -> R.string.button_view_items
            }
        )
    }

    private fun trackSectionVisibility() {
        val onScroll = ViewTreeObserver.OnScrollChangedListener {
            // cardData is read on each scroll event, so events that come before data is loaded are
            // ignored.
            val localCardData = cardData ?: return@OnScrollChangedListener

            // The flag lives on the pres model, so the event is logged once for as long as that
            // model instance is kept.
            if (!localCardData.isScrollToDescriptionAlreadyTracked) {
                val visibleAtHalfHeight = binding.productDetails.description.isInUpperHalfOfScreen(requireHostActivity())

                if (visibleAtHalfHeight) {
                    Timber.d("isScrollToDescriptionAlreadyTracked visibleAtHalfHeight $visibleAtHalfHeight")
                    analytics.logDescriptionScroll(TrackingContext.PRODUCT_CARD)
                    localCardData.isScrollToDescriptionAlreadyTracked = true
                }
            }

            if (!localCardData.isScrollToRatingsAlreadyTracked) {
                val visibleAtHalfHeight = binding.productDetails.reviewsListRoot.isInUpperHalfOfScreen(requireHostActivity())
                Timber.d("isScrollToRatingsAlreadyTracked visibleAtHalfHeight $visibleAtHalfHeight")

                if (visibleAtHalfHeight) {
                    analytics.logRatingsScroll(TrackingContext.PRODUCT_CARD)
                    localCardData.isScrollToRatingsAlreadyTracked = true
                }
            }
        }
        scrollChangedListener = onScroll
        // The reference is kept so that onDestroyView can unregister this listener.
        binding.rootScrollView.viewTreeObserver.addOnScrollChangedListener(onScroll)
    }

    override fun animateContentViewIn() {
        // Without a listener this is false, so content is shown at once without animation.
        val animationAllowed = listener?.isAnimationAllowed(args.productId) ?: false
        if (animationAllowed) {
            Timber.d("animateContentViewIn - animation allowed")
            super.animateContentViewIn()
        } else {
            Timber.d("animateContentViewIn - animation disallowed")
            binding.errorView.hide()
            binding.loadingView.hide()
            binding.contentView.show()
        }
        contentAnimated = true
    }

    private fun setupStickyHeader() {
        if (args.isSingleCard) {
            // No sticky header when no prev/next buttons present.
            return
        }

        // The threshold is a dimension in pixels. For example, at 120px a scrollY of 121 fades the
        // header in, and a scrollY of 120 or less fades it out.
        val scrollDownThresholdPx = getDimensionPixels(R.dimen.card_header_cover_and_button_width)

        subscribeNoError(binding.rootScrollView.scrollChangeEvents()) {
            // Scroll events can still arrive while the fragment is detached or hidden, and then
            // they are dropped.
            if (activity != null && isAdded && isVisible) {
                val scrollY = it.scrollY
                Timber.d("[productId ${args.productId}] [scrollY $scrollY]")

                if (scrollY > scrollDownThresholdPx) {
                    // Checking the current visibility starts a fade only when the state changes,
                    // not on every scroll event.
                    if (binding.stickyHeader.visibility == View.GONE) {
                        fadeIn(binding.stickyHeader)
                    }
                } else {
                    if (binding.stickyHeader.visibility == View.VISIBLE) {
                        fadeOut(binding.stickyHeader)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // The view may already be out of the window here, so the listener, which went to the
        // window's observer on attach, is removed from there.
        scrollChangedListener?.let {
            requireActivity().window.decorView.viewTreeObserver.removeOnScrollChangedListener(it)
        }
        // Both references are cleared so that a later view does not reuse listeners built for the
        // old binding.
        scrollChangedListener = null
        scrollListener = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Update cover after resuming
        args.coverImgUrl?.let { loadCover(it) }

        // The headers are rebuilt on each resume from the URLs in Args.
        applyPreviousHeader(args.prevCoverImgUrl)
        applyNextHeader(args.nextCoverImgUrl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The primary button opens the product and logs the click through openProduct.
        subscribeNoError(binding.primaryButton.clicks()) {
            openProduct()
        }

        // Arrow boxes pass false and the sticky header views pass true, so the listener can tell
        // where the navigation came from.
        subscribeNoError(binding.previousArrowBox.clicks()) {
            dispatchPrevious(false)
        }

        subscribeNoError(binding.nextArrowBox.clicks()) {
            dispatchNext(false)
        }

        subscribeNoError(binding.headerPreviousCover.clicks()) { dispatchPrevious(true) }
        subscribeNoError(binding.headerPreviousText.clicks()) { dispatchPrevious(true) }

        subscribeNoError(binding.headerNextCover.clicks()) { dispatchNext(true) }
        subscribeNoError(binding.headerNextText.clicks()) { dispatchNext(true) }

        // The first card has no previous arrow and the last card has no next arrow.
        binding.previousArrowBox.setVisibleOrGone(!args.isFirstCard)
        binding.nextArrowBox.setVisibleOrGone(!args.isLastCard)

        // Both setups use the binding, so they run after the views exist.
        setupStickyHeader()
        trackSectionVisibility()
        // The product id is passed to the progress layout as an audiobook id for every card type.
        binding.playProgressLayout.audiobookId = args.productId
    }

    private fun dispatchNext(fromHeader: Boolean) {
        listener?.onNextCard(fromHeader)
    }

    private fun dispatchPrevious(fromHeader: Boolean) {
        listener?.onPreviousCard(fromHeader)
    }

    fun setListener(listener: CardListener) {
        this.listener = listener
    }

    /**
     * Implemented by the host that owns the card sequence. It is called for navigation and for the
     * animation decision.
     */
    interface CardListener {
        fun isAnimationAllowed(productId: String): Boolean
        fun onNextCard(fromHeader: Boolean)
        fun onPreviousCard(fromHeader: Boolean)
    }

    /**
     * Passed in by the host. isSingleCard turns off the sticky header, and a null header cover URL
     * hides that side of the header.
     */
    @Parcelize
    data class Args(
        val productId: String,
        val isInitialCard: Boolean,
        val isFirstCard: Boolean,
        val isLastCard: Boolean,
        val isSingleCard: Boolean,
        val coverImgUrl: String?,
        val prevCoverImgUrl: String?,
        val nextCoverImgUrl: String?,
    ) : Parcelable
}
