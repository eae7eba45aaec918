/*
 * Lists the badges a product card can show, each a fixed pair of drawable and string resource.
 * Only SampleInfoBadge carries data, sampleDurationInM, so it is a class while the other three are
 * single objects.
 */
package com.elnetec.presentation.screen.productcard.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.elnetec.R

sealed class ProductCardBadge(@DrawableRes val iconResId: Int, @StringRes val textResId: Int) {
    class SampleInfoBadge(val sampleDurationInM: Int) : ProductCardBadge(R.drawable.vic_custom_free, R.string.product_card_sample_info)
    object ShelfBadge : ProductCardBadge(R.drawable.vic_custom_shelf, R.string.product_details_used_license_badge_on_shelf)
    /**
     * Shares its icon with ActiveSubscriptionBadge; only the text tells the two apart.
     */
    object PromotionBadge : ProductCardBadge(R.drawable.vic_custom_subscription, R.string.product_details_used_license_badge_in_promotion)
    object ActiveSubscriptionBadge : ProductCardBadge(R.drawable.vic_custom_subscription, R.string.product_details_used_license_badge_in_active_subscription)
}
