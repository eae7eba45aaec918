package com.elnetec.data.api.model

import ch.halarious.core.d_2
import ch.halarious.core.h_2

/**
 * Every parameter has a default, so a track can be built with no arguments: empty strings and zero
 * sizes.
 */
class ApiTrack(
        var id: String = "",
        @d_2(name = "self")
        var linkSelf: String = "",
        var title: String = "",
        var duration: Long = 0,
        var size:Long = 0,
        @d_2(name = "app:stream")
        var linkStream: String = "",
        @d_2(name = "app:file")
        var linkFile: String = ""
): h_2<ApiTrack>
