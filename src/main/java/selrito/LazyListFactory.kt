package selrito

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable

/**
 * Exposes a lazy list delegate property whose list is loaded from the given [ModelQueriable]
 */
fun <T> create(query: (() -> ModelQueriable<T>)): LazyListProperty<T> {
    // The query lambda is not run here; it first runs on the first read.
    return LazyListProperty(query)
}
