/*
 * Holds one access source parsed from HAL: a promo flag, false by default, and an optional
 * activation method filled from the embedded app:activation-method resource.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

class ApiAccessSource(
        var is_promo_access: Boolean = false,
        @HalEmbedded(name = "app:activation-method") var activationMethod: HalEmbeddedApiActivationMethod? = null
) : HalResource<ApiAccessSource>
