/*
 * API form of playback limits in seconds, typed as a HAL resource.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiPlaybackLimit(
    var user_limit_in_seconds: Int,
    var associated_devices_limit_in_seconds: Int,
    var total_limit_in_seconds: Int
) : HalResource<ApiPlaybackLimit>
