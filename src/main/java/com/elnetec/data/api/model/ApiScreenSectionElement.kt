/*
 * Holds one screen section element as a mutable class with no behaviour: label, tracking and
 * accessibility text, deeplink, banner media in vertical and horizontal forms, stream URL, side
 * promo and body text or HTML.
 */
package com.elnetec.data.api.model

/**
 * All fields but banners default to null; banners starts as an empty list of this same type, so
 * elements can nest.
 */
class ApiScreenSectionElement(
        var tracking_id: String? = null,
        var accessibility_label: String? = null,
        var deeplink: String? = null,
        var label: String? = null,
        var label_color: String? = null,
        var item_count: Int? = null,

        var banner_type: String? = null,
        var banner_url: String? = null,

        var vertical_banner_image_url: String? = null,
        var vertical_banner_video_url: String? = null,
        var vertical_background_image_url: String? = null,

        var horizontal_banner_image_url: String? = null,
        var horizontal_banner_video_url: String? = null,
        var horizontal_background_image_url: String? = null,

        var stream_url: String? = null,
        var side_promo_tracking_id: String? = null,
        var side_promo_image_url: String? = null,
        var side_promo_deeplink: String? = null,
        var side_promo_label: String? = null,
        var side_promo_accessibility_label: String? = null,

        var subtitle: String? = null,
        var image_url: String? = null,
        var html: String? = null,
        var text: String? = null,
        var is_club: Boolean? = null,

        var banners: List<ApiScreenSectionElement> = ArrayList()
)
