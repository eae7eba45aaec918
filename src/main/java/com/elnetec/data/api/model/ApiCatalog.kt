/*
 * Plain catalog entry: id, label and image URL, all defaulting to empty strings.
 */
package com.elnetec.data.api.model

data class ApiCatalog(
    var catalog_id: String = "",
    var label: String = "",
    var image_url: String = ""
)
