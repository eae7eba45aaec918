/*
 * Names a row of products from one catalog, whose title may be null.
 */
package com.elnetec.data.memory.entity

data class ProductsSwimlane(
    val id: String,
    val title: String?,
    val catalogId: String,
    val products: List<Product>
)
