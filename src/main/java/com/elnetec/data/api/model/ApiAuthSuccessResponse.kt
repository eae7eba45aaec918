/*
 * Result of a successful authentication: a registration flag and a token from the embedded
 * app:token resource, defaulting to a new ApiToken.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalResource

class ApiAuthSuccessResponse(
        var is_registration: Boolean = false,
        @HalEmbedded(name = "app:token") val token: ApiToken = ApiToken()
) : HalResource<ApiAuthSuccessResponse>
