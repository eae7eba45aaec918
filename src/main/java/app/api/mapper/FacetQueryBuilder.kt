/*
 * Contract that turns two facet lists into one filter query string.
 */
package app.api.mapper

import com.elnetec.data.api.model.ApiFacet

interface FacetQueryBuilder {
    fun buildFacetQuery(selectFacets: List<ApiFacet>, restrictFacets: List<ApiFacet>): String
}
