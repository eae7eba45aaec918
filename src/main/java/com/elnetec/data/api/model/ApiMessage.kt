/*
 * HAL resource for one message, as embedded in ApiInboxPage, with nullable display fields and
 * is_highlighted false by default.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import java.util.Date

class ApiMessage(
        var id: String = "",
        var created_at: Date = Date(),
        var expires_at: Date? = null,
        var deeplink: String? = null,
        var header_img_url: String? = null,
        var content_img_url: String? = null,
        var title: String? = null,
        var content: String? = null,
        var is_highlighted: Boolean = false
): HalResource<ApiMessage>
