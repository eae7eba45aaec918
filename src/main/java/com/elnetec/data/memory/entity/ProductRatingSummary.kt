/*
 * Holds an average rating and its count, both zero by default.
 */
package com.elnetec.data.memory.entity

data class ProductRatingSummary(
    var rating: Float = 0f,
    var ratingCount: Int = 0
)
