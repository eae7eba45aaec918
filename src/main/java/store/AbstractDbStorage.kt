/*
 * Stores a single value of model type V in a DBFlow table. get reads one row with querySingle, put
 * saves either synchronously or asynchronously, and delete loads every row of the table and
 * deletes each one separately.
 */
package store

import cache.ValueStore
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.selectFrom
import com.raizlabs.android.dbflow.structure.BaseModel
import kotlin.reflect.KClass

abstract class AbstractDbStorage<V : BaseModel>(
    private val clazz: KClass<V>
) : ValueStore<V> {

    override fun get(): V? {
        return (SQLite.select() selectFrom clazz)
            .querySingle()
    }

    override fun put(value: V, forceSync: Boolean) {
        if (forceSync) {
            value.save()
        } else {
            value.async().save()
        }
    }

    override fun delete() {
        (SQLite.select() selectFrom clazz)
            .queryList()
            .forEach { it.delete() }
    }
}
