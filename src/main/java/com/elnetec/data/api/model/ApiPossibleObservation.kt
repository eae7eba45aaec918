/*
 * Describes one observable item for new-item alerts: its type and id, whether the user already
 * observes it, and the loud-push setting.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

/**
 * Every parameter has a default, which gives a no-argument constructor; product, author and lector
 * stay null unless set.
 */
class ApiPossibleObservation (
    var new_item_observable_type: String = "",
    var new_item_observable_id: String = "",
    var is_observed_by_user: Boolean = false,
    var mobile_loud_push_enabled: Boolean? = null,

    @HalEmbedded(name= "app:product")
    val product: ApiProduct? = null,

    @HalEmbedded(name = "app:author")
    val author: ApiAuthor?    = null,

    @HalEmbedded(name = "app:lector")
    val lector: ApiLector?    = null

) : HalResource<ApiPossibleObservation>
