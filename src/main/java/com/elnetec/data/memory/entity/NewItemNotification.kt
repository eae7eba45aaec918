/*
 * A mutable record tying a product id to a new item's observable type and id; createdAt defaults
 * to construction time and product may stay null.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.ObservableType
import java.util.Date

data class NewItemNotification(
    var productId: String = "",
    var newItemObservableType: ObservableType = ObservableType.CYCLE,
    var newItemObservableId: String = "",
    var createdAt: Date = Date(),
    var product: Product? = null
)
