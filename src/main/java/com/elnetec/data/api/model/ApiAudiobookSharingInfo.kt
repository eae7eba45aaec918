/*
 * Describes whom an audiobook can be shared with, splitting kids and family entries, each group
 * with its own manage flag and remaining limit.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

/**
 * kids has no default and must always be passed, whereas family may be null.
 */
class ApiAudiobookSharingInfo(
        var audiobook: String = "",
        var can_manage_kids: Boolean = false,
        var kids_limit_left: Int = 0,
        var kids: List<ApiAudiobookSharingInfoEntry>,
        var can_manage_family: Boolean = false,
        var family_limit_left: Int = 0,
        var family: List<com.elnetec.data.api.model.ApiAudiobookSharingInfoEntry>? = null
) : HalResource<ApiAudiobookSharingInfo>
