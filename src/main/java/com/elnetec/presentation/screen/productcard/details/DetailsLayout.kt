/*
 * Renders a product card's details section from one DetailsPresModel: title, access header, action
 * buttons, contributor rows, tag lists, a purchase button with one-off and subscription pricing,
 * description, attachments and preview reviews. Assigning presModel renders at once only while the
 * view is attached; onAttachedToWindow wires click streams, fills the fixed row labels and renders
 * whatever model is already stored, so both orders of assigning and attaching end with the model
 * rendered. Each click handler reads the current presModel, does nothing when it is null, and
 * otherwise forwards to the presenter, mostly together with the model's detailsSource. The
 * presenter is obtained from the injected dagger.Lazy only when createPresenter is called.
 */
package com.elnetec.presentation.screen.productcard.details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.ext.buildOneOffPriceText
import app.ext.formatDurationLabel
import app.ext.formatRating
import app.ext.hide
import app.ext.loadFont
import app.ext.setVisibleOrGone
import app.ext.setupHtml
import app.ext.show
import app.model.PreviewSource
import app.view.BrowseView
import app.ui.widget.TagView
import com.elnetec.R
import com.elnetec.data.memory.entity.Category
import com.elnetec.data.memory.entity.DiscountType
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.AudiobookLicenseChannelType
import com.elnetec.data.memory.entity.protocol.ProductListLink
import com.elnetec.databinding.ViewDetailsBinding
import com.elnetec.presentation.screen.player.details.attachment.AttachmentItemView
import com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.ContributorRole
import com.elnetec.presentation.screen.productcard.details.detailsdownloadaction.DetailsDownloadActionArgs
import com.elnetec.presentation.screen.reviews.productreview.ProductReviewLayout
import com.elnetec.presentation.screen.reviews.productreview.ProductReviewLayoutArgs
import com.elnetec.presentation.screen.yours.browseheaderitem.HeaderItemArgs
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.google.android.flexbox.FlexboxLayout
import com.jakewharton.rxbinding3.view.clicks
import com.hannesdorfmann.mosby3.mvp.MvpView
import org.ocpsoft.prettytime.PrettyTime
import html.Preferences
import by.kirich1409.viewbindingdelegate.viewBinding
import javax.inject.Inject
import org.sufficientlysecure.htmltextview.HtmlTextView

class DetailsLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : DetailsBaseView<MvpView, ProductCardDetailsPresenter>(context, attrs, defStyleAttr) {

    /**
     * Resolved only inside createPresenter, so the presenter is built on demand rather than at
     * injection.
     */
    @Inject
    lateinit var lazyPresenter: dagger.Lazy<ProductCardDetailsPresenter>

    /**
     * Used only by trackGainAccessClick, which logs the buy click before opening the details
     * dialog.
     */
    @Inject
    lateinit var appTracker: BrowseView

    /**
     * Turns the model's updatedAt into relative text for the updated-at row.
     */
    @Inject
    lateinit var prettyTime: PrettyTime

    /**
     * Supplies truncate(html, 1000) for long descriptions on flavors flagged as crashing on large
     * layouts.
     */
    @Inject
    lateinit var htmlTruncater: Preferences

    override fun getLayoutRes() = R.layout.view_details

    /**
     * dagger.Lazy returns the same instance on every get(), so repeated calls yield one presenter.
     */
    override fun createPresenter() = lazyPresenter.get()

    private val binding: ViewDetailsBinding by viewBinding(ViewDetailsBinding::bind)

    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Click streams are wired on attach; each stream runs the matching handler, which checks
        // presModel itself.
        subscribeSingleSuccess(binding.reviewsActionView.clicks()) { openAudiobookPurchase() }
        subscribeSingleSuccess(binding.familyShareActionView.clicks()) { shareAudiobook() }
        subscribeSingleSuccess(binding.favouriteActionView.clicks()) { addToFavorites() }
        subscribeSingleSuccess(binding.gainAccessActionView.clicks()) { trackGainAccessClick() }
        // The gain-access action view and the overlay of the gain-access button both end in the
        // same tracking and dialog call.
        subscribeSingleSuccess(binding.gainAccessButton.overlayClicks) { trackGainAccessClick() }
        subscribeSingleSuccess(binding.descriptionReadMore.clicks()) { showFullDescription() }
        // These labels are model-independent, so they are set once per attach rather than on every
        // render.
        binding.timeKey.text = context.getString(R.string.product_details_time)
        binding.authorKey.text = context.getString(R.string.product_details_author)
        binding.lectorKey.text = context.getString(R.string.product_details_lector)
        binding.publisherKey.text = context.getString(R.string.product_details_publisher)
        binding.containsKey.text = context.getString(R.string.product_details_items_count)
        binding.updatedAtKey.text = context.getString(R.string.product_details_updated_at)

        // Covers a model assigned while detached, because the presModel setter skips rendering in
        // that state; a null model hides the view.
        renderPresModel(presModel)
    }

    /**
     * Always stored; rendered immediately only when attached, otherwise on the next
     * onAttachedToWindow.
     */
    var presModel: DetailsPresModel? = null
        set(value) {
            field = value
            if (isAttachedToWindow) {
                renderPresModel(value)
            }
        }

    /**
     * A null model hides the whole view and skips everything else. Otherwise every section's
     * visibility is recomputed from the model's flags, so sections left over from an earlier model
     * are hidden when the new one lacks them.
     */
    private fun renderPresModel(model: DetailsPresModel?) {
        setVisibleOrGone(model != null)

        model?.let {
            binding.title.text = it.title
            setAccessHeader(it)

            binding.reviewsActionView.setVisibleOrGone(it.isRatingsEnabled)
            // The rating text is empty when hasRating is false; it can still be null when
            // hasRating is true but rating is null.
            binding.reviewsActionView.iconText = (if (it.hasRating) it.rating?.formatRating() else "")
            binding.familyShareActionView.setVisibleOrGone(it.hasSharingInfo)
            binding.favouriteActionView.iconResId = (if (it.isFaved) R.drawable.vic_favorite else R.drawable.vic_favorite_border)
            // Shown when either action applies; e.g. canDownloadFull false and canSample true
            // leaves the container visible, the download action gone and gainAccessActionView
            // visible.
            binding.downloadOrGainAccessLayout.setVisibleOrGone(it.canDownloadFull || it.canSample)
            binding.downloadActionLayout.setVisibleOrGone(it.canDownloadFull)
            if (it.canDownloadFull) {
                // Args are assigned only when the download action is shown; a hidden layout keeps
                // its previous args.
                binding.downloadActionLayout.args = DetailsDownloadActionArgs(it.productId, it.detailsSource)
            }
            binding.gainAccessActionView.setVisibleOrGone(it.canSample)

            binding.reviewsActionView.contentDescriptionResId = R.string.accessibility_reviews
            binding.familyShareActionView.contentDescriptionResId = R.string.accessibility_rate
            binding.favouriteActionView.contentDescriptionResId = R.string.accessibility_favorites
            binding.gainAccessActionView.contentDescriptionResId = R.string.accessibility_listen_to_full_version
            binding.messageBarView.setVisibleOrGone(it.hasAlert)
            if (it.hasAlert) {
                // The message is only replaced when there is an alert; otherwise the old text
                // stays but the bar is gone.
                binding.messageBarView.message = it.alertMessage
            }

            // When durationInM is null the value text is left unchanged, and the next line hides
            // the row.
            it.durationInM?.let { duration -> binding.timeValue.text = duration.toLong().formatDurationLabel(context) }
            binding.timeRow.setVisibleOrGone(it.durationInM != null)
            // addLinkTags clears the flexbox before adding, so a re-render replaces tags; a null
            // list leaves old tags in place but the row is hidden, and an empty list clears and
            // hides it.
            it.authorsLinks?.run {
                binding.authorFlexbox.addLinkTags(
                    this,
                    ContributorRole.AUTHOR,
                    it.appFlavor.isAuthorLectorPublisherLinksEnabled()
                )
            }
            binding.authorRow.setVisibleOrGone(!it.authorsLinks.isNullOrEmpty())
            it.lectorsLinks?.run {
                binding.lectorFlexbox.addLinkTags(
                    this,
                    ContributorRole.LECTOR,
                    it.appFlavor.isAuthorLectorPublisherLinksEnabled()
                )
            }
            binding.lectorRow.setVisibleOrGone(!it.lectorsLinks.isNullOrEmpty())
            it.publishersLinks?.run {
                binding.publisherFlexbox.addLinkTags(
                    this,
                    ContributorRole.PUBLISHER,
                    it.appFlavor.isAuthorLectorPublisherLinksEnabled()
                )
            }
            binding.publisherRow.setVisibleOrGone(!it.publishersLinks.isNullOrEmpty())
            // The receiver and it.containsItemsCount are the same value; the text is written only
            // when it is non-null.
            it.containsItemsCount?.run { binding.containsValue.text = it.containsItemsCount.toString() }
            binding.containsRow.setVisibleOrGone(it.containsItemsCount != null)
            it.updatedAt?.run { binding.updatedAtValue.text = prettyTime.format(this) }
            binding.updatedAtRow.setVisibleOrGone(it.updatedAt != null)

            // Rebuilt on every render: category tags first, then tags for containing products that
            // have a deeplink. The flag records whether any tag was added, e.g. two categories
            // plus one product without a deeplink give two tags and a visible root.
            binding.containedInRoot.removeAllViews()
            var isTagListFilled = false
            it.audiobook?.categories?.forEach { category ->
                binding.containedInRoot.addView(createCategoryTag(category))
                isTagListFilled = true
            }
            it.containedIn?.filter { product -> product.deeplink != null }?.forEach { product ->
                binding.containedInRoot.addView(createProductTag(product))
                isTagListFilled = true
            }

            binding.containedInRoot.setVisibleOrGone(isTagListFilled)

            // Price details are filled only when the button is shown; when hidden, its subviews
            // keep values from an earlier render.
            binding.gainAccessButton.setVisibleOrGone(it.canSampleFromCard)
            if (it.canSampleFromCard) {
                val licenseInfo = it.audiobookLicenseInfo
                val channels = licenseInfo?.audiobookLicenseChannels?.channels
                // Only channels with canBuy count, and only the first ONE_OFF and the first
                // SUBSCRIPTION channel are used; later channels of the same type are ignored.
                val buyChannels = channels?.filter { channel -> channel.canBuy }
                val oneOffOffer = buyChannels?.firstOrNull { channel -> channel.type == AudiobookLicenseChannelType.ONE_OFF }
                val subscriptionOffer = buyChannels?.firstOrNull { channel ->
                    channel.type == AudiobookLicenseChannelType.SUBSCRIPTION
                }
                val discountType = oneOffOffer?.discountType
                // Subscriber discounts get the subscription color; catalog discounts and
                // undiscounted prices use the accent color.
                val iconColor = if (discountType == DiscountType.SUBSCRIBER_DISCOUNT) R.color.subscription_and_subscription_discount_icon else R.color.themed_accent
                // A catalog discount also turns on strikethrough in the price text built below.
                val isCatalogDiscount = oneOffOffer?.discountType == DiscountType.CATALOG_DISCOUNT
                binding.gainAccessButton.oneOffIcon.setVisibleOrGone(oneOffOffer != null)
                binding.gainAccessButton.subscriptionIcon.setVisibleOrGone(subscriptionOffer != null)
                binding.gainAccessButton.subscriptionDiscountIcon.setVisibleOrGone(oneOffOffer?.discountType == DiscountType.SUBSCRIBER_DISCOUNT)
                binding.gainAccessButton.discountIcon.setVisibleOrGone(isCatalogDiscount)
                binding.gainAccessButton.subtitleTextView.text = buildOneOffPriceText(
                    context = context,
                    oneOffPrice = oneOffOffer?.price,
                    oneOffDiscountPrice = oneOffOffer?.discountPrice,
                    discountColorResId = iconColor,
                    isStrikethroughEnabled = isCatalogDiscount
                )
                // Visible only when the one-off offer has both a discount price and a lowest
                // price; the label below is still written otherwise.
                binding.gainAccessButton.oneOffLowestCatalogDiscountPriceRoot.setVisibleOrGone(
                    oneOffOffer?.discountPrice != null && oneOffOffer.lowestPrice != null
                )
                binding.gainAccessButton.oneOffLowestCatalogDiscountPriceLabel.text =
                    context.getString(R.string.product_details_gain_access_lowest_catalog_discount_price)
                        .format(oneOffOffer?.lowestPrice)
            }

            // Long descriptions are truncated where rendering a too big layout is known to crash
            if (it.appFlavor.isKnownToCrashWhenRenderingTooBigLinearLayout() && it.description.length > 1000) {
                // Length counts the raw HTML including markup; e.g. 1500 characters on such a
                // flavor show the first 1000 plus read-more, while exactly 1000 render in full.
                binding.descriptionReadMore.show()
                setDescription(htmlTruncater.truncate(it.description, 1000))
            } else {
                binding.descriptionReadMore.hide()
                setDescription(it.description)
            }

            // Attachments are set on every flavor, unlike the reviews below.
            setAttachmentsButton(it)
            setExpandedAttachments(it)

            // On crash-prone flavors the reviews list and more-reviews button are not touched
            // here, so they keep their layout-defined or earlier visibility.
            if (!it.appFlavor.isKnownToCrashWhenRenderingTooBigLinearLayout()) {
                setReviews(it)
                setMoreReviewsButton(it)
            }
        }
    }

    /**
     * Exposes the description view to callers outside this class.
     */
    val description: HtmlTextView
        get() = binding.description

    /**
     * Links tapped inside the rendered HTML are forwarded to presenter.openUrl.
     */
    private fun setDescription(html: String) {
        binding.description.setupHtml(
            html = html,
            fontResource = R.font.themed_font_regular,
            linksListener = { presenter.openUrl(it) }
        )
    }

    /**
     * Exposes the reviews container to callers outside this class.
     */
    val reviewsListRoot: LinearLayout
        get() = binding.reviewsListRoot

    /**
     * Each tag subscribes to its own clicks and opens the category it was built from.
     */
    private fun createCategoryTag(category: Category): TagView {
        return TagView(context).apply {
            tagText = category.name
            subscribeSingleSuccess(tagClicks()) { openCategory(category) }
        }
    }

    private fun createProductTag(product: Product): TagView {
        return TagView(context).apply {
            tagText = product.name
            subscribeSingleSuccess(tagClicks()) { openProduct(product) }
        }
    }

    /**
     * Only tags that are not clickable and not last get ", " appended, so plain names read as a
     * list. E.g. links A (no list), B (has list), C (no list) with links enabled give "A, ", "B",
     * "C". A tag is clickable only when the flavor enables links and the link has a
     * linkProductList.
     */
    private fun createProductLinkTag(link: ProductListLink, role: ContributorRole, isLinksEnabled: Boolean, isLastElement: Boolean): TagView {
        return TagView(context).apply {
            val isClickable = isLinksEnabled && link.linkProductList != null
            tagText = if (!isClickable && !isLastElement) "${link.name}, " else link.name
            setTagClickable(isClickable)
            if (isClickable) {
                subscribeSingleSuccess(tagClicks()) { openProductLink(link, role) }
            }
        }
    }

    /**
     * Requires a model to be present even though only the category is passed on.
     */
    private fun openCategory(category: Category) {
        presModel?.also { presenter.openCategory(category) }
    }

    private fun openProduct(product: Product) {
        presModel?.also {
            presenter.openProduct(product, it.detailsSource)
        }
    }

    /**
     * Hides read-more and renders the untruncated HTML; a later render with the same model
     * truncates it again.
     */
    private fun showFullDescription() {
        presModel?.also {
            binding.descriptionReadMore.hide()
            setDescription(it.description)
        }
    }

    private fun shareAudiobook() {
        presModel?.also {
            // The share button is shown only when hasSharingInfo is true, so this runs only from
            // that visible button.
            presenter.showShareDialog(it.detailsSource, it.title, it.audiobookSharingInfo!!)
        }
    }

    private fun addToFavorites() {
        presModel?.also {
            // Sends the inverted favourite state; the icon changes only when a new model with the
            // updated isFaved is assigned.
            presenter.toggleFavourite(it.detailsSource, !it.isFaved, it.productId)
        }
    }

    private fun trackGainAccessClick() {
        presModel?.also {
            appTracker.logBuyClick(it.detailsSource)
            presenter.showDetailsDialog(it.detailsSource, it.productId)
        }
    }

    private fun openProductLink(link: ProductListLink, role: ContributorRole) {
        presModel?.also { presenter.openProductListLink(link, role, it.detailsSource) }
    }

    private fun openAudiobookPurchase() {
        presModel?.also {
            presenter.openProductInfo(it.detailsSource, it.productId)
        }
    }

    /**
     * Replaces all children with one tag per link; e.g. for three links only index 2 is passed as
     * last.
     */
    private fun FlexboxLayout.addLinkTags(list: List<ProductListLink>, role: ContributorRole, isLinksEnabled: Boolean) {
        removeAllViews()
        list.forEachIndexed { index, link ->
            addView(createProductLinkTag(link, role, isLinksEnabled, index == list.size - 1))
        }
    }

    /**
     * Spotlights the favourite button; tapping the highlighted target toggles the favourite
     * exactly like the button itself.
     */
    fun showTutorial() {
        val title = context.getString(R.string.view_showcase_favourite_top)
        val description = context.getString(R.string.view_showcase_favourite_bottom)
        val bigCircleBackground = R.color.themed_showcase_bg
        val bigCircleText = R.color.white
        val titleTextColor = R.color.white
        // The typeface may be null, in which case the tutorial keeps its default font.
        val typeface = context.loadFont(R.font.themed_font_regular)

        val showcase = TapTarget.forView(binding.favouriteActionView, title, description)

        showcase.cancelable(true)
        showcase.outerCircleColor(bigCircleBackground)
        showcase.textColor(bigCircleText)
        showcase.titleTextColor(titleTextColor)
        typeface?.let { showcase.textTypeface(it) }

        TapTargetView.showFor(context as? Activity, showcase, object : TapTargetView.Listener() {
            override fun onTargetClick(view: TapTargetView) {
                super.onTargetClick(view)
                addToFavorites()
            }
        })
    }

    /**
     * Visibility follows hasAction while content follows action, so content is written only when
     * an action object exists.
     */
    private fun setAccessHeader(model: DetailsPresModel) {
        binding.accessHeaderLayout.setVisibleOrGone(model.hasAction)
        model.action?.let { action ->
            binding.accessHeaderIcon.setImageResource(action.iconResId)
            val text: String
            // Sample badges append their sample length, giving "base text (formatted duration)";
            // other badges show only their text.
            if (action is ProductCardBadge.SampleInfoBadge) {
                val baseText = context.getString(action.textResId)
                val durationText = action.sampleDurationInM.toLong().formatDurationLabel(context)
                text = "$baseText ($durationText)"
            } else {
                text = context.getString(action.textResId)
            }
            binding.accessHeaderText.text = text
        }
    }

    /**
     * Args are set only when the button is visible; audiobook is dereferenced with !! on that
     * path.
     */
    private fun setAttachmentsButton(model: DetailsPresModel) {
        binding.attachmentsButton.setVisibleOrGone(model.hasNoAttachmentsInCard)
        if (model.hasNoAttachmentsInCard) {
            binding.attachmentsButton.args = HeaderItemArgs.AttachmentsArgs(model.audiobook!!, model.detailsSource)
        }
    }

    /**
     * Container, title and list share one flag; the list is rebuilt from the audiobook's
     * attachments each time it is shown.
     */
    private fun setExpandedAttachments(model: DetailsPresModel) {
        binding.attachmentsExpandedRoot.setVisibleOrGone(model.hasPlayerAttachments)
        binding.attachmentsTitle.setVisibleOrGone(model.hasPlayerAttachments)
        binding.attachmentsListRoot.setVisibleOrGone(model.hasPlayerAttachments)
        if (model.hasPlayerAttachments) {
            binding.attachmentsListRoot.removeAllViews()
            model.audiobook?.attachments?.forEach { attachment ->
                val attachmentView = AttachmentItemView(context).apply {
                    this.attachment = attachment
                    // Every attachment row is tagged with PreviewSource.INFO_PLAYER.
                    source = PreviewSource.INFO_PLAYER
                }
                binding.attachmentsListRoot.addView(attachmentView)
            }
        }
    }

    /**
     * Args for the more-reviews header are built only when more reviews exist; audiobook is
     * dereferenced with !! on that path.
     */
    private fun setMoreReviewsButton(model: DetailsPresModel) {
        binding.reviewsListMoreButton.setVisibleOrGone(model.hasMoreReviews)
        if (model.hasMoreReviews) {
            binding.reviewsListMoreButton.args =
                HeaderItemArgs.ReviewsArgs(model.audiobook!!, model.detailsSource)
        }
    }

    /**
     * The list is cleared and refilled from previewReviews only when hasReviews is true; otherwise
     * it is hidden with its old children.
     */
    private fun setReviews(model: DetailsPresModel) {
        binding.reviewsListRoot.setVisibleOrGone(model.hasReviews)
        if (model.hasReviews) {
            binding.reviewsListRoot.removeAllViews()
            model.previewReviews?.forEach { review ->
                val reviewView = ProductReviewLayout(context).apply {
                    args = ProductReviewLayoutArgs(review, true)
                }
                binding.reviewsListRoot.addView(reviewView)
            }
        }
    }

    companion object
}
