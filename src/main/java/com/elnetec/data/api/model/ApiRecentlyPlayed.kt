package com.elnetec.data.api.model

import j1.b_2
import j1.h_2

/**
 * items is a read-only List type, so it can be replaced but not modified through it.
 */
class ApiRecentlyPlayed(
    @b_2(name = "app:product")
    var items: List<ApiProduct> = ArrayList()
) : h_2<ApiRecentlyPlayed>
