/*
 * Delegated property that caches a DBFlow query's list; assigning a value replaces the cache, and
 * reads run the query again while the cache is null or empty.
 */
package selrito

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable

class LazyListProperty<T>(private val query: (() -> ModelQueriable<T>)) : ReadWriteProperty<Any, List<T>?> {

  private var cachedList: List<T>? = null

  // Loads the list again as long as it is missing or empty
  override fun getValue(thisRef: Any, property: KProperty<*>): List<T>? {
    val list = cachedList
    cachedList = if (list == null || list.isEmpty()) {
      query().queryList()
    } else {
      list
    }
    return cachedList
  }

  override fun setValue(thisRef: Any, property: KProperty<*>, value: List<T>?) {
    // Assigning null or an empty list makes the next read run the query.
    cachedList = value
  }
}
