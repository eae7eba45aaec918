/*
 * Three product list item kinds, with a one-to-one mapping from each ProductType value to its
 * matching kind.
 */
package com.elnetec.data.memory.entity.enums

enum class ListItemType {
    PRODUCT_AUDIOBOOK, PRODUCT_PODCAST, PRODUCT_CYCLE;

    companion object {

        fun fromProductType(productType: ProductType) = when (productType) {
            ProductType.AUDIOBOOK -> PRODUCT_AUDIOBOOK
            ProductType.PODCAST -> PRODUCT_PODCAST
            ProductType.CYCLE -> PRODUCT_CYCLE
        }
    }
}
