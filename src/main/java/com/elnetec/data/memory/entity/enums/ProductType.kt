/*
 * Three kinds of product, with no values or behaviour attached.
 */
package com.elnetec.data.memory.entity.enums

enum class ProductType {
    AUDIOBOOK,
    CYCLE,
    PODCAST
}
