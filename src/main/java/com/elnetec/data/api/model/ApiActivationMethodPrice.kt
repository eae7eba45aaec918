/*
 * Plain price record, not a HAL resource; duration_in_months is nullable yet starts at 0.
 */
package com.elnetec.data.api.model

class ApiActivationMethodPrice(
        var amount: Long = 0L,
        var currency: String = "",
        var display_price: String? = null,
        var duration_in_months: Int? = 0
)
