/*
 * Groups a mutable list of ApiHomeBlock items under an optional id, label and deeplink; type and
 * block_type default to empty strings.
 */
package com.elnetec.data.api.model

class ApiHomeSection(
        var id: String? = null,
        var label: String? = null,
        var deeplink: String? = null,

        var type: String = "",
        var block_type: String = "",
        val block: MutableList<ApiHomeBlock> = mutableListOf()
)
