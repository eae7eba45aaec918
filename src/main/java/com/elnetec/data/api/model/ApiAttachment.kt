/*
 * Describes a HAL attachment: self link, text, image, two call-to-action pairs, optional
 * millisecond offsets and expiry.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource
import ch.halarious.core.HalLink
import java.util.Date

/**
 * The millisecond fields are Int, so they hold at most about 24.8 days.
 */
class ApiAttachment(
    var id: String = "",
    @field:HalLink(name = "self") var linkSelf: String = "",
    var title: String? = null,
    var description: String = "",
    var image_url: String = "",
    var call_to_action_text: String? = null,
    var call_to_action_url: String? = null,
    var call_to_action_text2: String? = null,
    var call_to_action_url2: String? = null,
    var starts_at_ms: Int? = null,
    var stops_at_ms: Int? = null,
    var expires_at: Date? = null
) : HalResource<ApiAttachment>
