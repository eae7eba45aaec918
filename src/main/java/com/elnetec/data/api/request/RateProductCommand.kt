/*
 * Carries a product id and a rating, passing "RateProduct" to BaseCommand.
 */
package com.elnetec.data.api.request

import com.elnetec.data.api.request.base.BaseCommand

internal class RateProductCommand(
        val product_id: String,
        val rating: Int
) : BaseCommand("RateProduct")
