/*
 * Wraps a list of ProductsSwimlane values in one immutable value object.
 */
package com.elnetec.data.memory.entity

data class ProductsSwimlanes(
        val swimlanes: List<ProductsSwimlane>
)
