/*
 * Holds a titled card with a description, an image, up to two button text and URL pairs, an
 * optional millisecond window and an expiry date, linked to an Audiobook. The companion names its
 * table and columns.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel

import java.util.Date

data class Attachment(
        var title: String? = null,
        var description: String = "",
        var imageUrl: String = "",
        var buttonText: String? = null,
        var buttonUrl: String? = null,
        var button2Text: String? = null,
        var button2Url: String? = null,
        var startsAtInMs: Int? = null,
        var stopsAtInMs: Int? = null,
        var expiresAt: Date? = null,
        var fkAudiobook: Audiobook? = null

) : HalBaseModel() {

    /**
     * Computed once on first access, so later changes to startsAtInMs or stopsAtInMs are not seen.
     * It is null when either bound is missing or start is after stop: 1000 and 5000 give
     * 1000..5000, while 5000 and 1000 give null.
     */
    val timeRangeInMs by lazy {
        if (startsAtInMs == null || stopsAtInMs == null || startsAtInMs!! > stopsAtInMs!!) {
            null
        } else {
            startsAtInMs!!..stopsAtInMs!!
        }
    }

    companion object {
        const val TABLE_NAME = "Attachment"

        const val TITLE = "title"
        const val DESCRIPTION = "description"
        const val BUTTON_TEXT = "buttonText"
        const val BUTTON_URL = "buttonUrl"
        const val BUTTON2_TEXT = "button2Text"
        const val BUTTON2_URL = "button2Url"
        const val IMAGE_URL = "imageUrl"
        const val STARTS_AT_IN_MS = "startsAtInMs"
        const val STOPS_AT_IN_MS = "stopsAtInMs"
        const val EXPIRES_AT = "expiresAt"
    }
}
