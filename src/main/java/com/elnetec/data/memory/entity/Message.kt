package com.elnetec.data.memory.entity

import java.util.Date

/**
 * Model for Message
 *
 * @property id Message id
 * @property createdAt Date when message was created
 * @property expiresAt Date when message expires
 * @property deeplink Message deeplink
 * @property headerImgUrl Header image url
 * @property contentImgUrl Content image url
 * @property title Message title
 * @property content Message content
 */

data class Message(
    var id: String = "",
    var createdAt: Date = Date(),
    var expiresAt: Date? = null,
    var deeplink: String? = null,
    var headerImgUrl: String? = null,
    var contentImgUrl: String? = null,
    var title: String? = null,
    var content: String? = null,
    var isHighlighted: Boolean = false
) {

    /**
     * A null expiresAt never expires. Otherwise it is compared with the clock at each call, and a
     * time exactly equal to expiresAt still counts as unexpired.
     */
    fun isExpired() = expiresAt?.before(Date()) ?: false
}
