/*
 * Holds an Algolia index name and a filter string, both empty by default.
 */
package com.elnetec.data.memory.entity

data class AlgoliaSearchContext(
    var index: String = "",
    var filters: String = ""
)
