/*
 * Holds everything the product-card details view shows for one audiobook or one pack, plus flags
 * derived from those values. The Factory methods fill the constructor from either an Audiobook
 * with its license info or a Pack, and leave the other product's fields null. The class body then
 * derives badge, rating, review, attachment and action flags from the constructor values when the
 * object is built.
 */
package com.elnetec.presentation.screen.productcard.details

import app.ext.nonExpiredAttachments
import app.model.AvailabilityType
import app.model.TrackingContext
import app.usecase.AudiobookLicenseInfo
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.Attachment
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.AudiobookSharingInfo
import com.elnetec.data.memory.entity.Pack
import com.elnetec.data.memory.entity.Product
import com.elnetec.data.memory.entity.ProductReview
import com.elnetec.data.memory.entity.protocol.ProductListLink
import java.util.Date

/**
 * Constructor parameters are positional, and both factory methods pass them in exactly this order,
 * so adding or reordering a parameter means updating both calls.
 */
data class DetailsPresModel(
//Meta data
        val detailsSource: TrackingContext,
        val appFlavor: AppFlavor,
//Product data
        val audiobook: Audiobook?,
        val audiobookSharingInfo: AudiobookSharingInfo?,
        val pack: Pack?,
//Prepared data
        val title: String,
        val rating: Float?,
        val durationInM: Int?,
        var sampleDurationInM: Int?,
        val alertMessage: String?,
        val authorsLinks: List<ProductListLink>?,
        val lectorsLinks: List<ProductListLink>?,
        val publishersLinks: List<ProductListLink>?,
        val containsItemsCount: Int?,
        val updatedAt: Date?,
        val description: String,
        val containedIn: List<Product>?,
        val productId: String,
        var isFaved: Boolean,
        var isOutdatedMedias: Boolean,
        val deeplink: String?,
        val audiobookLicenseInfo: AudiobookLicenseInfo?,
        val nonExpiredAttachments: List<Attachment>?,
        val reviews: List<ProductReview>?
) {

    /**
     * When built through Factory, hasAudiobook and hasPack are never both true, because each
     * factory passes null for the other product.
     */
    val hasAudiobook = audiobook != null
    val hasPack = pack != null

//Computed data

    val isFull = audiobookLicenseInfo?.audiobookUsedLicenseType?.isFull() ?: false
    /**
     * isFull and isSample fall back to false when there is no license info, which is the case for
     * every pack model.
     */
    val isSample = audiobookLicenseInfo?.audiobookUsedLicenseType?.isSample() ?: false
    val isProductCard = detailsSource == TrackingContext.PRODUCT_CARD
    val isPlayer = detailsSource == TrackingContext.PLAYER

    /**
     * Like every derived property in this body, this is computed once at construction, so later
     * writes to the var fields sampleDurationInM, isFaved or isOutdatedMedias do not change it.
     * Any license type not listed, or no license info at all, gives no badge and so hasAction is
     * false.
     */
    val action = when (audiobookLicenseInfo?.audiobookUsedLicenseType) {
        AvailabilityType.AVAILABLE_ON_SHELF -> ProductCardBadge.ShelfBadge
        AvailabilityType.AVAILABLE_IN_PROMOTION -> ProductCardBadge.PromotionBadge
        AvailabilityType.AVAILABLE_IN_ACTIVE_SUBSCRIPTION -> ProductCardBadge.ActiveSubscriptionBadge
        AvailabilityType.SAMPLE -> ProductCardBadge.SampleInfoBadge(sampleDurationInM!!)
        else -> null
    }
    val hasAction = action != null

    /**
     * Ratings need an audiobook and a flavor with ratings and reviews enabled.
     */
    val isRatingsEnabled = hasAudiobook && appFlavor.isRatingsAndReviewsEnabled()
    /**
     * A missing rating counts as 0f, so rating null or 0.0 gives false and 4.5 gives true,
     * provided ratings are enabled.
     */
    val hasRating = isRatingsEnabled && (rating ?: 0f) > 0f
    val hasSharingInfo = hasAudiobook && audiobookSharingInfo != null
    /**
     * A full license alone is not enough; outdated media also block the full download.
     * createForPack passes false for isOutdatedMedias, but the hasAudiobook check already excludes
     * packs.
     */
    val canDownloadFull = hasAudiobook && isFull && !isOutdatedMedias
    val canSample = hasAudiobook && isSample
    val canSampleFromCard = hasAudiobook && isSample && isProductCard
    /**
     * Card-only flags compare detailsSource with PRODUCT_CARD and player-only flags with PLAYER,
     * so any other context leaves both sets false.
     */
    val hasAlert = alertMessage != null && isProductCard
    val hasNoAttachmentsInCard = audiobook?.attachments?.isNotEmpty() == true && isProductCard
    val hasPlayerAttachments = audiobook?.attachments?.isNotEmpty() == true && isPlayer
    val hasReviews = hasAudiobook && reviews?.isNotEmpty() == true
    /**
     * previewReviews holds up to the first three reviews and, unlike hasReviews, is not gated on
     * hasAudiobook. With 5 reviews the preview has 3 items and hasMoreReviews is true; with
     * exactly 3 it is false.
     */
    val previewReviews = reviews?.take(3)
    val hasMoreReviews = hasAudiobook && reviews != null && reviews.size > 3

    companion object Factory {
        /**
         * Copies the audiobook's fields into the model and takes the sharing info from the
         * license's channels. The pack, the item count and the update date are null, and
         * attachments come from nonExpiredAttachments().
         */
        fun createForAudiobook(
                detailsSource: TrackingContext,
                appFlavor: AppFlavor,
                audiobook: Audiobook,
                audiobookLicenseInfo: AudiobookLicenseInfo,
                isFaved: Boolean,
                isOutdatedMedias: Boolean,
                deeplink: String?) =
                DetailsPresModel(
                        detailsSource,
                        appFlavor,
                        audiobook,
                        audiobookLicenseInfo.audiobookLicenseChannels.sharingInfo,
                        null,
                        audiobook.name,
                        audiobook.rating,
                        audiobook.durationInM,
                        audiobook.sampleDurationInM,
                        audiobook.alert,
                        audiobook.authors,
                        audiobook.lectors,
                        audiobook.publishers,
                        null,
                        null,
                        audiobook.description,
                        audiobook.containedIn,
                        audiobook.id,
                        isFaved,
                        isOutdatedMedias,
                        deeplink,
                        audiobookLicenseInfo,
                        audiobook.nonExpiredAttachments(),
                        audiobook.reviews)

        /**
         * Audiobook-only values and the license info are null, so every flag gated on hasAudiobook
         * ends up false. The item count and update date come from the pack.
         */
        fun createForPack(
                detailsSource: TrackingContext,
                appFlavor: AppFlavor,
                pack: Pack,
                isFaved: Boolean,
                deeplink: String?) =
                DetailsPresModel(
                        detailsSource,
                        appFlavor,
                        null,
                        null,
                        pack,
                        pack.name,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        pack.count,
                        pack.updatedAt,
                        pack.description,
                        pack.containedIn,
                        pack.id,
                        isFaved,
                        false,
                        deeplink,
                        null,
                        null,
                        pack.reviews)
    }
}
