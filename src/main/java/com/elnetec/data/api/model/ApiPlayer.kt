/*
 * HAL resource pairing a device id and name with an audiobook id and name; all four are nullable.
 */
package com.elnetec.data.api.model

import ch.halarious.core.HalResource

class ApiPlayer(
        var device_id: String? = null,
        var device_name: String? = null,
        var audiobook_id: String? = null,
        var audiobook_name: String? = null
)  : HalResource<ApiPlayer>
