/*
 * An author record with a name and an optional product list link, plus string constants for its
 * table and columns.
 */
package com.elnetec.data.memory.entity

import com.elnetec.data.memory.entity.base.HalBaseModel
import com.elnetec.data.memory.entity.protocol.ProductListLink

data class Author(
    override var name: String = "",
    override var linkProductList: String? = null
) : HalBaseModel(), ProductListLink {

    /**
     * NAME and LINK_PRODUCT_LIST match the property names above.
     */
    companion object {
        const val TABLE_NAME = "Author"
        const val NAME = "name"
        const val LINK_PRODUCT_LIST = "linkProductList"
    }
}
