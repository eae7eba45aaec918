package app.cache

import java.util.concurrent.TimeUnit

/**
 * Any value kept as JSON under a string key, optionally expiring.
 */
interface UniversalDataStore {

    fun <V : Any> put(key: String, value: V, expireAfter: Long? = null, timeUnit: TimeUnit? = null)

    fun <T : Any> get(key: String, clazz: Class<T>): T?

    fun clear()
}
