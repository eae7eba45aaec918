package com.elnetec.data.api.model

import j1.d_2
import j1.h_2

/**
 * All parameters have defaults, so Kotlin also emits a no-argument constructor; id, name and
 * image_url start empty.
 */
class ApiProduct(
    var id: String = "",
    @d_2(name = "self")
    var linkSelf: String = "",
    var name: String = "",
    var rating: Float? = null,
    var rating_count: Int? = null,
    var image_url: String = "",
    var description: String? = null,
    var deeplink: String? = null,
    @d_2(name = "app:audiobook")
    var linkAudiobook: String? = null,
    @d_2(name = "app:podcast")
    var linkPodcast: String? = null,
    @d_2(name = "app:cycle")
    var linkCycle: String? = null
) : h_2<ApiProduct>
