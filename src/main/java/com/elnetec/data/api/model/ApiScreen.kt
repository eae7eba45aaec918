package com.elnetec.data.api.model

import j1.b_2
import j1.h_2

/**
 * sections defaults to an empty list, so it is never null.
 */
class ApiScreen(
    @b_2(name = "app:screen-section")
    var sections: List<ApiScreenSection> = ArrayList()
) : h_2<ApiScreen>
