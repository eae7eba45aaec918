/*
 * Simple id-to-value pair, not a HAL resource; both strings default to empty.
 */
package com.elnetec.data.api.model

class ApiIdToName(
        var id: String = "",
        var value: String = ""
)
