/*
 * Holds one value in memory only; forceSync has no effect, and after delete, get returns null.
 */
package store

import cache.ValueStore

abstract class SingleValueStore<V> : ValueStore<V> {

    private var value: V? = null

    override fun put(value: V, forceSync: Boolean) {
        this.value = value
    }

    override fun delete() {
        value = null
    }

    override fun get(): V? {
        return value
    }
}
