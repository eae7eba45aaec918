/*
 * Holds the data the no-license dialog shows. A null section type means that section is not
 * offered.
 */
package app.audiobook.purchase

import com.elnetec.data.memory.entity.DiscountType

/**
 * The price, discount, deeplink and email fields are all nullable.
 */
data class NoLicensePresModel(
    val coverImgUrl: String,
    val oneOffSectionType: PurchaseAction?,
    val oneOffPrice: String?,
    val oneOffDiscountPrice: String?,
    val oneOffLowestCatalogDiscountPrice: String?,
    val oneOffDiscountType: DiscountType?,
    val oneOffDeeplink: String?,
    val oneOffEmail: String?,
    val isOneOffLoginVisible: Boolean,
    val subscriptionSectionType: BannerType?,
    val subscriptionDeeplink: String?
) {
    // True when neither a one-off nor a subscription section is offered.
    val isEmptyOffer: Boolean
        get() = oneOffSectionType == null && subscriptionSectionType == null
}
