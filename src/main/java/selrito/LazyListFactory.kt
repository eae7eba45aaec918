package selrito

import sqlquery.ModelQueryList

/**
 * Exposes a lazy list delegate property whose list is loaded from the given [ModelQueryList]
 */
fun <T> create(query: (() -> ModelQueryList<T>)): LazyListProperty<T> {
    // The query lambda is not run here; it first runs on the first read.
    return LazyListProperty(query)
}
