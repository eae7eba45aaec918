/*
 * Not a HAL resource; both totals and the position start at zero, except target_total, which
 * starts as null.
 */
package com.elnetec.data.api.model

class ApiRecommendedPlaylist(
        var current_total: Int = 0,
        var target_total: Int? = null,
        var position: Int = 0
)
