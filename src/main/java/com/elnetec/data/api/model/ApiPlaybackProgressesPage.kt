/*
 * One HAL page of playback progress: the embedded app:playback-progress resources fill items, and
 * the next link goes into linkNext, which is null by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded

class ApiPlaybackProgressesPage(
        @field:HalLink(name = "next")
        var linkNext: String? = null,

        @field:HalEmbedded(name = "app:playback-progress")
        val items: ArrayList<ApiPlaybackProgress> = ArrayList()
) : HalResource<ApiPlaybackProgressesPage>
