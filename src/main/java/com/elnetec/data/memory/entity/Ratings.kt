/*
 * Wraps a mutable list of ratings that can be queried by product.
 */
package com.elnetec.data.memory.entity

class Ratings(var items: MutableList<Rating> = mutableListOf<Rating>()) {
    /**
     * Returns true if any rating carries this productId, and false for an empty list.
     */
    fun isRated(productId: String): Boolean = items
            .any { it.productId == productId }
}
