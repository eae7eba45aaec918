/*
 * Builds a facet filter string: select facets are OR-ed together, restrict facets are AND-ed
 * together, and the two groups are joined with AND.
 */
package app.api.mapper

import com.elnetec.data.api.model.ApiFacet

class FacetQueryBuilderImpl : FacetQueryBuilder {
    override fun buildFacetQuery(selectFacets: List<ApiFacet>, restrictFacets: List<ApiFacet>): String {
        // Each facet becomes name:'value', with \ and ' in the value escaped by a backslash. For
        // example, genre and crime give genre:'crime'.
        val selectFacetsList = selectFacets.map { "${it.name}:'${it.value.escapeQuoted()}'" }
        val restrictFacetsList = restrictFacets.map { "${it.name}:'${it.value.escapeQuoted()}'" }
        val selectFacetsSize = selectFacetsList.size
        val restrictFacetsSize = restrictFacetsList.size

        val selected = selectFacetsList.joinToString(prefix = "", separator = " OR ", postfix = "")
        val restded = restrictFacetsList.joinToString(prefix = "", separator = " AND ", postfix = "")

        val filterList: MutableList<String> = mutableListOf()
        // True only when both lists are non-empty; a group is wrapped in parentheses only if it
        // has several terms. For example, select genre crime and drama with restrict lang en gives
        // (genre:'crime' OR genre:'drama') AND lang:'en'.
        return if ((selectFacetsSize <= 0 || restrictFacetsSize <= 0).not()) {
            if (selectFacetsSize > 1) filterList.add("($selected)")
            else filterList.add(selected)
            if (restrictFacetsSize > 1) filterList.add("($restded)")
            else filterList.add(restded)
            filterList.joinToString(prefix = "", separator = " AND ", postfix = "")
        } else if ((selectFacetsSize > 0 && restrictFacetsSize == 0)) {
            selected
        } else if (selectFacetsSize == 0 && restrictFacetsSize > 0) {
            restded
        } else ""
    }

    /**
     * Backslashes are escaped first, so the backslashes added for quotes are not doubled again.
     */
    private fun String.escapeQuoted() = replace("\\", "\\\\").replace("'", "\\'")

    companion object
}
