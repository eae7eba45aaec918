/*
 * Names a search index plus facets to select and restrict.
 */
package com.elnetec.data.api.model

class ApiAlgoliaSearchContext(
        var index: String = "",
        var select_facets: List<ApiFacet> = emptyList(),
        var restrict_facets: List<ApiFacet> = emptyList()
)
