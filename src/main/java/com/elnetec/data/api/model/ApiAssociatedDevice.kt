/*
 * Describes one associated device with status, optional code and activation URL; created_at
 * defaults to now.
 */
package com.elnetec.data.api.model

import java.util.Date

class ApiAssociatedDevice(
        var id: String = "",
        var name: String = "",
        var status: String = "",
        var code: String? = null,
        var activation_url: String? = null,
        var created_at: Date = Date(),
        var activated_at: Date? = null
)
