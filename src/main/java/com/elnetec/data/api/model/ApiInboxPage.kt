/*
 * One HAL page of messages: the embedded app:message resources fill messages, and the next link
 * goes into linkNext, which is null by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import ch.halarious.core.HalEmbedded

class ApiInboxPage(
        @field:HalLink(name = "next")
        var linkNext: String? = null,

        @field:HalEmbedded(name = "app:message")
        val messages: ArrayList<ApiMessage> = ArrayList()
) : HalResource<ApiInboxPage>
