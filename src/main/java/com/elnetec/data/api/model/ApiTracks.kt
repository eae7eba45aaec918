/*
 * Holds a track list read from a HAL response. Each embedded "app:track" resource becomes an
 * ApiTrack in tracks, and the "self" link fills linkSelf.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded

import java.util.ArrayList

class ApiTracks(
        var id: String = "",
        @HalLink(name = "self")
        var linkSelf: String = "",
        var count: Int = 0,
        var sample_duration_in_ms: Int = 0,
        var version: Int = 0,
        @HalEmbedded(name = "app:track")
        val tracks: ArrayList<ApiTrack> = ArrayList<ApiTrack>()
): HalResource<ApiTracks>
