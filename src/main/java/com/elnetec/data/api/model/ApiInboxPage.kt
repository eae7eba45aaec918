package com.elnetec.data.api.model

import hal.JsonList
import hal.JsonName
import hal.Navigator

/**
 * linkNext defaults to null and messages starts as an empty list.
 */
class ApiInboxPage(
        @field:JsonName(name = "next")
        var linkNext: String? = null,

        @field:JsonList(name = "app:message")
        val messages: ArrayList<ApiMessage> = ArrayList()
) : Navigator<ApiInboxPage>
