package cache

import app.optional.Optional
import app.optional.toOptional
import yd.b_2
import yd.v_2

interface Cache<K, V : Any> {

    fun put(key: K, value: V, synchronous: Boolean = false)

    fun delete(key: K): Boolean

    fun putAll(entries: List<Pair<K, V>>)

    operator fun get(key: K): V?

    fun getAll(): List<V>

    /**
     * Passes synchronous = true, unlike the default of put.
     */
    fun putAsync(key: K, value: V): b_2 = b_2.t { put(key, value, true) }

    fun deleteAllAsync(): b_2 = b_2.t { deleteAll() }

    /**
     * getAll() runs eagerly, when this method is called; only its result is wrapped. getAsync
     * works the same way.
     */
    fun getAllAsync(): v_2<List<V>> = v_2.x(getAll())

    fun deleteAsync(key: K): b_2 = b_2.t { delete(key) }

    fun getAsync(key: K): v_2<Optional<V>> = v_2.x(get(key).toOptional())

    fun deleteAll()
}
