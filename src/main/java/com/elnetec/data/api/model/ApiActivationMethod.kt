/*
 * Describes one way to activate or pay as a HAL resource; every property has a default, so the
 * class also gets a no-argument constructor.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

open class ApiActivationMethod(
        var id: String = "",
        var type: String = "",
        var platforms: Array<String> = arrayOf(),
        var operators: Array<String> = arrayOf(),
        var logo_url: String? = null,
        var payment_url: String? = null,
        var display_price: String? = null,
        var promo_display_price: String? = null,
        var price: ApiPrice? = null,
        var merchant_id: String? = null
) : HalResource<ApiActivationMethod>
