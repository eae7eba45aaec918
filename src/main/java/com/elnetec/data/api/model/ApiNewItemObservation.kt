/*
 * Observation of new items for an observable given by type and id, with a loud-push flag and a
 * creation date that defaults to construction time.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

import java.util.Date

/**
 * Product, author and lector each come from their own embedded entry and default to null; nothing
 * in this class ties which one is set to the observable type.
 */
class ApiNewItemObservation(
        var new_item_observable_type: String = "",
        var new_item_observable_id: String = "",
        var mobile_loud_push_enabled: Boolean = false,
        var created_at: Date = Date(),
        @HalEmbedded(name = "app:product") val product: ApiProduct? = null,
        @HalEmbedded(name = "app:author") val author: ApiAuthor? = null,
        @HalEmbedded(name = "app:lector") val lector: ApiLector? = null
) : HalResource<ApiNewItemObservation>
