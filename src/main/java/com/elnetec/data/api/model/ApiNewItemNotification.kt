/*
 * New-item notification: a product id, the observable type and id it refers to, a creation date
 * and an optional embedded app:product resource.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

import java.util.Date

/**
 * created_at defaults to the moment of construction, because Date() captures the current time.
 */
class ApiNewItemNotification(
        var product_id: String = "",
        var new_item_observable_type: String = "",
        var new_item_observable_id: String = "",
        var created_at: Date = Date(),
        @HalEmbedded(name = "app:product") val product: ApiProduct? = null
) : HalResource<ApiNewItemNotification>
