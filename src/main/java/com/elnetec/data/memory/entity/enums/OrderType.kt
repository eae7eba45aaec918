package com.elnetec.data.memory.entity.enums

/**
 * Sort direction; paramValue is the value of the "order" query parameter.
 */
enum class OrderType(val paramValue: String) {
    ASCENDING("asc"),
    DESCENDING("desc")
}
