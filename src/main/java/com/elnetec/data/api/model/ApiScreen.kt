/*
 * A screen is a list of embedded sections, each one an ApiScreenSection, and it is empty by
 * default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalEmbedded

class ApiScreen(
    @HalEmbedded(name = "app:screen-section")
    var sections: List<ApiScreenSection> = ArrayList()
) : HalResource<ApiScreen>
