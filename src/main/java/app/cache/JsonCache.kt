/*
 * Two-level cache for arbitrary objects: a 100-entry in-memory LRU sits in front of a persistent
 * ExpirableJson store that holds each value as Gson JSON with an optional expiry in milliseconds.
 * put writes both levels. get tries memory first, then deserializes the stored JSON into the
 * requested class. It deletes expired entries from both levels and otherwise puts the entry back
 * in memory.
 */
package app.cache

import android.util.LruCache
import com.elnetec.data.memory.entity.ExpirableJson
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import diagnostics.ErrorReporter
import timber.log.Timber
import java.util.concurrent.TimeUnit

class JsonCache(
    private val expirableJsonStore: ExpirableJsonCache,
    private val gson: Gson,
) : UniversalDataStore {

    private val cache: LruCache<String, CacheEntry> = LruCache(100)

    override fun clear() {
        cache.evictAll()
        expirableJsonStore.clear()
    }

    override fun <V : Any> put(key: String, value: V, expireAfter: Long?, timeUnit: TimeUnit?) {
        // Expiry is set only when both arguments are given: 5 with MINUTES becomes now plus 300000
        // ms, and a null in either means the entry never expires.
        val expireAt = if (expireAfter != null && timeUnit != null) {
            val expireAfterMs = TimeUnit.MILLISECONDS.convert(expireAfter, timeUnit)
            System.currentTimeMillis() + expireAfterMs
        } else {
            null
        }

        val entry = CacheEntry(key, expireAt, value)
        cache.put(key, entry)
        expirableJsonStore.put(key, entry.toExpirableJson())
    }

    override fun <T : Any> get(key: String, clazz: Class<T>): T? {
        var entry: CacheEntry? = cache.get(key)
        if (entry == null) {
            // On a memory miss the persistent row is parsed; a row that fails to parse yields null
            // here.
            entry = expirableJsonStore.get(key)?.let {
                deserialize(it, clazz)
            }
        }

        return if (entry != null) {
            if (entry.isExpired) {
                cache.remove(key)
                expirableJsonStore.delete(key)
                null
            } else {
                // Re-inserting marks a hit as recently used and loads an entry read from the
                // persistent store into memory.
                cache.put(key, entry)
                entry.getValue() as? T
            }
        } else {
            null
        }
    }

    private fun <T : Any> deserialize(expirableJson: ExpirableJson, clazz: Class<T>): CacheEntry? {
        return try {
            CacheEntry(
                expirableJson.key,
                expirableJson.expireAtInMs,
                gson.fromJson(expirableJson.json, clazz)
            )
        } catch (e: JsonSyntaxException) {
            ErrorReporter.recordError(
                e,
                "Error deserializing [class: $clazz] [version: 2196], deleting unusable entry..."
            )
            if (Timber.treeCount > 0) {
                Timber.e(
                    e,
                    "Error deserializing [class: $clazz] [version: 2196], deleting unusable entry..."
                )
            }
            // Deleting the unparseable row stops later reads from failing on it again.
            expirableJsonStore.delete(expirableJson.key)
            return null
        }
    }

    private inner class CacheEntry(
        private var key: String,
        private var expireAtInMs: Long?,
        private val value: Any,
    ) {
        val isExpired: Boolean
            get() = expireAtInMs?.let {
                val now = System.currentTimeMillis()
                // Only a time strictly past the stored instant counts as expired.
                now > it
            } ?: false

        fun getValue(): Any {
            return value
        }

        fun toExpirableJson(): ExpirableJson = ExpirableJson(this.key, expireAtInMs, gson.toJson(value))

    }

}
