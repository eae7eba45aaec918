/*
 * Describes an observable item tied to a product, author or lector.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.enums.ObservableType
import com.elnetec.data.memory.entity.enums.ObservationState

data class PossibleObservation constructor(
    val itemId: String,
    val type: ObservableType,
    val state: ObservationState,
    val product: Product? = null,
    val author: Author? = null,
    val lector: Lector? = null
) {
    /**
     * Runs before title is set and throws IllegalStateException when all three references are
     * null.
     */
    init {
        check(product != null || author != null || lector != null)
    }

    /**
     * Product name wins, then author, then lector, and imageUrl stays null without a product.
     */
    val title: String = product?.name ?: author?.name ?: lector?.name ?: ""
    val imageUrl: String? = product?.imageUrl
}
