/*
 * Narrows a ProductType down to one of the two pack kinds, cycle or podcast.
 */
package com.elnetec.data.memory.entity.enums

enum class PackType {
    CYCLE,
    PODCAST;

    companion object {
        fun fromProductType(productType: ProductType): PackType {
            // Any other product type throws IllegalArgumentException, so callers may pass only
            // CYCLE or PODCAST.
            return when (productType) {
                ProductType.CYCLE -> CYCLE
                ProductType.PODCAST -> PODCAST
                else -> throw IllegalArgumentException("Unrecognizable product type: $productType")
            }
        }
    }
}
