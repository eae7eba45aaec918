package com.elnetec.data.api.model

import hal.JsonList
import hal.JsonName
import hal.Navigator

/**
 * linkNext defaults to null and items starts as an empty list.
 */
class ApiPlaybackProgressesPage(
        @field:JsonName(name = "next")
        var linkNext: String? = null,

        @field:JsonList(name = "app:playback-progress")
        val items: ArrayList<ApiPlaybackProgress> = ArrayList()
) : Navigator<ApiPlaybackProgressesPage>
