/*
 * Data class, so equality and copy span all five fields; only product_id has no default, and the
 * rest start at 0 or null.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

data class ApiPlaybackProgress(
        var product_id: String,
        var position: Int = 0,
        var device: String? = null,
        var device_id: String? = null,
        var progress: Int = 0
): HalResource<ApiPlaybackProgress>
