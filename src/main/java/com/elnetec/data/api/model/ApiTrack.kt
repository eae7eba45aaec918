/*
 * Holds one audio track read from a HAL response. The library fills the "self", "app:stream" and
 * "app:file" link hrefs into the annotated fields.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
class ApiTrack(
        var id: String = "",
        @HalLink(name = "self")
        var linkSelf: String = "",
        var title: String = "",
        var duration: Long = 0,
        var size:Long = 0,
        @HalLink(name = "app:stream")
        var linkStream: String = "",
        @HalLink(name = "app:file")
        var linkFile: String = ""
): HalResource<ApiTrack>
