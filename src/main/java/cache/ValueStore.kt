/*
 * Single-value store whose set deletes first, then puts.
 */
package cache

interface ValueStore<V> {

    fun put(value: V, forceSync: Boolean = false)

    fun set(value: V, forceSync: Boolean = false){
        delete()
        put(value, forceSync)
    }

    fun get(): V?

    fun delete()
}
