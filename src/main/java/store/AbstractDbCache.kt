/*
 * Backs a keyed Cache with a DBFlow table for model type V. Writes go through each model's own
 * save, either directly or asynchronously, so the model's fields decide the row and the key is not
 * used. Deletion by key relies on get, which subclasses supply.
 */
package store

import cache.Cache
import com.raizlabs.android.dbflow.config.FlowManager
import com.raizlabs.android.dbflow.sql.language.SQLite
import selrito.selectFrom
import com.raizlabs.android.dbflow.structure.BaseModel
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction
import dbschema.Migrations
import com.raizlabs.android.dbflow.sql.language.Delete
import kotlin.reflect.KClass

abstract class AbstractDbCache<K, V : BaseModel>(
    private val clazz: KClass<V>
) : Cache<K, V> {

    override fun clear() {
        Delete.table(clazz.java)
    }

    override fun delete(key: K): Boolean {
        return get(key)?.delete() ?: false
    }

    override fun putAll(entries: List<Pair<K, V>>) {
        val transaction = FastStoreModelTransaction
            .saveBuilder(FlowManager.getModelAdapter(clazz.java))
            .addAll(entries.map { it.second })
            .build()
        // The batch runs asynchronously on the Migrations database, so rows may not be stored yet
        // when putAll returns.
        FlowManager.getDatabase(Migrations::class.java)
            .beginTransactionAsync(transaction)
            .execute()
    }

    override fun getAll(): List<V> {
        return (SQLite.select() selectFrom clazz)
            .queryList()
    }

    override fun put(key: K, value: V, synchronous: Boolean) {
        if (synchronous) {
            value.save()
        } else {
            value.async().save()
        }
    }
}
