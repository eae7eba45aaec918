/*
 * Keeps up to cacheSize entries in memory in an Android LruCache and evicts the least recently
 * used entry when full; because the cache is not subclassed, each entry counts as 1 toward
 * cacheSize, and put ignores its synchronous flag.
 */
package store

import android.util.LruCache
import cache.Cache

abstract class LruMemoryCache<K, V : Any>(cacheSize: Int) : Cache<K, V> {

    private val cache = LruCache<K, V>(cacheSize)

    override fun clear() {
        cache.evictAll()
    }

    override fun delete(key: K): Boolean {
        return cache.remove(key) != null
    }

    override fun get(key: K): V? {
        return cache.get(key)
    }

    override fun getAll(): List<V> {
        return cache.snapshot().values.toList()
    }

    override fun putAll(entries: List<Pair<K, V>>) {
        entries.forEach { (key, value) -> cache.put(key, value) }
    }

    override fun put(key: K, value: V, synchronous: Boolean) {
        cache.put(key, value)
    }
}
