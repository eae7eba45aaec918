package store

import cache.ValueStore
import com.raizlabs.android.dbflow.kotlinextensions.from
import com.raizlabs.android.dbflow.kotlinextensions.select
import com.raizlabs.android.dbflow.structure.b_2
import kotlin.reflect.KClass

abstract class AbstractDbStorage<V : b_2>(
    private val clazz: KClass<V>
) : ValueStore<V> {

    override fun get(): V? {
        // querySingle returns the first row, or null when the table is empty.
        return (select from clazz)
            .querySingle()
    }

    override fun save(value: V, forceSync: Boolean) {
        if (forceSync) {
            value.save()
        } else {
            value.async().save()
        }
    }

    override fun delete() {
        (select from clazz)
            .queryList()
            .forEach { it.delete() }
    }
}
