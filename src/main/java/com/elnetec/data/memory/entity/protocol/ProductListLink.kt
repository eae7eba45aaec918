package com.elnetec.data.memory.entity.protocol

/**
 * A contributor (author, lector, publisher) shown by name that may link to a list of its products.
 */
interface ProductListLink {
    val name: String
    val linkProductList: String?
}
