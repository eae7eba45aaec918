/*
 * A publisher record with a name and an optional product-list link. The companion constants give
 * the table name and the column names for both properties.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.protocol.ProductListLink

/**
 * As a data class, its equality and copy cover only name and linkProductList.
 */
data class Publisher(override var name: String = "",
                     override var linkProductList: String? = null) : HalBaseModel(), ProductListLink {

    companion object {
        const val TABLE_NAME = "Publisher"

        const val NAME = "name"
        const val LINK_PRODUCT_LIST = "linkProductList"
    }
}
