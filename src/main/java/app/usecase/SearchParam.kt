/*
 * Holds a query, a page number, an optional set of language ISO codes that may be null, and a
 * trackSearch flag.
 */
package app.usecase

data class SearchParam(val query: String, val page: Int, val langIsos: Set<String>?, val trackSearch: Boolean)
