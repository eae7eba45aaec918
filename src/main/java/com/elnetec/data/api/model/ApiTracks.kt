package com.elnetec.data.api.model

import ch.halarious.core.b
import ch.halarious.core.d_2
import ch.halarious.core.h_2

import java.util.ArrayList

/**
 * tracks is a val, so the list reference never changes; entries are only added to or removed from
 * that list.
 */
class ApiTracks(
        var id: String = "",
        @d_2(name = "self")
        var linkSelf: String = "",
        var count: Int = 0,
        var sample_duration_in_ms: Int = 0,
        var version: Int = 0,
        @b(name = "app:track")
        val tracks: ArrayList<ApiTrack> = ArrayList<ApiTrack>()
): h_2<ApiTracks>
