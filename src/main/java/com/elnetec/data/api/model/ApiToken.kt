/*
 * A HAL resource holding a token, refresh id and expiry, with the expiry defaulting to the time of
 * construction.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import java.util.Date

class ApiToken(
        var token: String = "",
        var refresh_id: String = "",
        var expires_at: Date = Date()
) : HalResource<ApiToken> {}
