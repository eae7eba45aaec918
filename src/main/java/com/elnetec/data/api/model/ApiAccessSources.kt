/*
 * Summarizes a user's access sources as a HAL resource: two nullable counters or flags read as
 * plain fields, and a list of ApiAccessSource items from the embedded app:access-sources entry.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

/**
 * The list starts empty, so an absent embedded entry leaves a list with no items.
 */
class ApiAccessSources(
        var paid_club_access_sources_count: Int? = null,
        var has_one_time_club_access_payment_pending: Boolean? = null,
        @HalEmbedded(name = "app:access-sources") var accessSources: List<ApiAccessSource> = ArrayList()
) : HalResource<ApiAccessSources>
