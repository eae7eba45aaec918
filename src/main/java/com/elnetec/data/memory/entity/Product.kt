/*
 * Product turns an audiobook or a pack into one list item. fromAudiobook and fromPack fill the
 * inherited id, storedAt and linkSelf fields, then set at most one of the three type links. The
 * type property is worked out from which link is non-null. The display properties ratingLabel,
 * isShowPackIcon and isShowRatingIconAndText each branch on that type. The companion's string
 * constants are the same as the property names, and TABLE_NAME names the table.
 */
package com.elnetec.data.memory.entity

import app.browse.ListItem
import app.ext.authorsLabel
import app.ext.formatRating
import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.enums.PackType
import com.elnetec.data.memory.entity.enums.ProductType
import com.elnetec.data.memory.entity.enums.ProductType.AUDIOBOOK
import com.elnetec.data.memory.entity.enums.ProductType.CYCLE
import com.elnetec.data.memory.entity.enums.ProductType.PODCAST

/**
 * Local definition of a Product (models audiobooks, cycles, podcasts)
 */
data class Product(
    var name: String = "",
    var rating: Float? = null,
    var ratingCount: Int? = null,
    var imageUrl: String = "",
    var description: String? = null,
    var deeplink: String? = null,
    var linkAudiobook: String? = null,
    var linkPodcast: String? = null,
    var linkCycle: String? = null
) : HalBaseModel(), ListItem {

    companion object {
        const val TABLE_NAME = "Product"
        const val NAME = "name"
        const val RATING = "rating"
        const val RATING_COUNT = "ratingCount"
        const val IMAGE_URL = "imageUrl"
        const val DESCRIPTION = "description"
        const val DEEPLINK = "deeplink"
        const val LINK_AUDIOBOOK = "linkAudiobook"
        const val LINK_PODCAST = "linkPodcast"
        const val LINK_CYCLE = "linkCycle"

        /**
         * The product's own linkSelf comes from productLinkSelf, and the audiobook's linkSelf goes
         * into linkAudiobook. The description is the authors label. The podcast and cycle links
         * are cleared so that type resolves to AUDIOBOOK.
         */
        fun fromAudiobook(audiobook: Audiobook, productLinkSelf: String) = Product().apply {
            id = audiobook.id
            storedAt = audiobook.storedAt
            linkSelf = productLinkSelf

            name = audiobook.name
            rating = audiobook.rating
            ratingCount = audiobook.ratingCount
            imageUrl = audiobook.imageUrl
            description = audiobook.authorsLabel()
            linkAudiobook = audiobook.linkSelf

            linkPodcast = null
            linkCycle = null
        }

        fun fromPack(pack: Pack, productLinkSelf: String) = Product().apply {
            id = pack.id
            storedAt = pack.storedAt
            linkSelf = productLinkSelf

            name = pack.name
            rating = pack.rating
            ratingCount = pack.ratingCount
            imageUrl = pack.imageUrl

            description = null
            linkAudiobook = null
            // A PODCAST pack fills only linkPodcast, and a CYCLE pack fills only linkCycle. Any
            // other pack type leaves both null, so type falls back to AUDIOBOOK.
            linkPodcast = if (pack.type == PackType.PODCAST) pack.linkSelf else null
            linkCycle = if (pack.type == PackType.CYCLE) pack.linkSelf else null
        }
    }

    /**
     * The type is computed on first read and then cached, so changing the links afterwards does
     * not change it. If both links are set, PODCAST wins over CYCLE.
     */
    val type: ProductType by lazy {
        when {
            linkPodcast != null -> PODCAST
            linkCycle != null -> CYCLE
            else -> AUDIOBOOK
        }
    }

    val ratingLabel: String?
        get() {
            return when (type) {
                // Only audiobooks get a label, and only when rating is non-null.
                AUDIOBOOK -> rating?.formatRating()
                PODCAST -> null
                CYCLE -> null
            }
        }

    val isShowActionsButton: Boolean
        get() {
            return when (type) {
                AUDIOBOOK -> true
                PODCAST -> true
                CYCLE -> true
            }
        }

    val isShowPackIcon: Boolean
        get() {
            return when (type) {
                AUDIOBOOK -> false
                PODCAST -> true
                CYCLE -> true
            }
        }

    val isShowRatingIconAndText: Boolean
        get() {
            return when (type) {
                // A null rating counts as 0, so it gives false, and a rating of 0.5 gives true.
                AUDIOBOOK -> (rating ?: 0F) > 0F
                PODCAST -> false
                CYCLE -> false
            }
        }
}
