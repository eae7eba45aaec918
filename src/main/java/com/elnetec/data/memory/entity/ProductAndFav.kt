package com.elnetec.data.memory.entity

/**
 * Local definition of a Product and an eventual Fav for that Product
 */
data class ProductAndFav(
    val product: Product,
    val isFaved: Boolean
) {
}
