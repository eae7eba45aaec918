/*
 * One page of messages: the link from the HAL link named next, null by default, and the messages
 * embedded under app:message, empty by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalEmbedded
import ch.halarious.core.HalLink
import ch.halarious.core.HalResource

class ApiMessageListPage(
        @HalLink(name = "next") var linkNext: String? = null,
        @HalEmbedded(name = "app:message") val messages: ArrayList<ApiMessage> = ArrayList()
) : HalResource<ApiMessageListPage>
