/*
 * Closed set of header tile kinds. Each kind carries the title, icon and icon tint resources that
 * the layout reads in setData. The fixed tiles are singleton objects. The review and attachment
 * tiles are data classes holding an audiobook and a tracking context, so two of them are equal
 * when these values match.
 */
package com.elnetec.presentation.screen.yours.browseheaderitem

import com.elnetec.R
import com.elnetec.data.memory.entity.Audiobook
import app.model.TrackingContext

sealed class HeaderItemArgs(
    val titleResId: Int,
    val iconResId: Int,
    val iconTintColorResId: Int = R.color.daynight_icon_active
) {

    object FavouritesArgs : HeaderItemArgs(
        titleResId = R.string.menu_favourites,
        iconResId = R.drawable.vic_favorite
    )

    object DownloadedArgs : HeaderItemArgs(
        titleResId = R.string.label_downloaded,
        iconResId = R.drawable.vic_get_app
    )

    object ShelfArgs : HeaderItemArgs(
        titleResId = R.string.menu_shelf,
        iconResId = R.drawable.vic_custom_shelf
    )

    object FreeInClubArgs : HeaderItemArgs(
        titleResId = R.string.button_free_in_elnetec_club,
        iconResId = R.drawable.vic_custom_free
    )

    /**
     * This is the only kind that replaces the default icon tint.
     */
    object JoinClubArgs : HeaderItemArgs(
        titleResId = R.string.button_join_club,
        iconResId = R.drawable.vic_join_club,
        iconTintColorResId = R.color.bg_screen_section_item_sets_element_label_club_on
    )

    /**
     * Each value here is a separate instance, unlike the object kinds above, so a when over this
     * type needs an is check for it.
     */
    data class ReviewsArgs(val audiobook: Audiobook, val detailsSource: TrackingContext) : HeaderItemArgs(
        titleResId = R.string.button_all_reviews,
        iconResId = R.drawable.vic_custom_badge_rating
    )

    data class AttachmentsArgs(val audiobook: Audiobook, val detailsSource: TrackingContext) : HeaderItemArgs(
        titleResId = R.string.product_card_attachments_title,
        iconResId = R.drawable.vic_attach_file
    )
}
