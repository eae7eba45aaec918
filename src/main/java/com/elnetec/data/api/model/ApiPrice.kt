/*
 * HAL resource holding an amount and a currency, both kept as strings.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiPrice(
        var amount: String = "",
        var currency: String = ""
) : HalResource<ApiPrice>
