/*
 * Contract for checking and removing string keys in a backing store.
 */
package app.cache

interface CacheKeyStore {
    fun contains(key: String): Boolean
    fun remove(key: String)
}
