/*
 * Declares a key-value cache whose async variants wrap the synchronous put, get, delete and clear
 * in RxJava types.
 */
package cache

import app.optional.Optional
import app.optional.toOptional
import io.reactivex.Completable
import io.reactivex.Single

interface Cache<K, V : Any> {

    fun put(key: K, value: V, synchronous: Boolean = false)

    fun delete(key: K): Boolean

    fun putAll(entries: List<Pair<K, V>>)

    operator fun get(key: K): V?

    fun getAll(): List<V>

    fun putAsync(key: K, value: V): Completable = Completable.fromAction { put(key, value, true) }

    fun deleteAllAsync(): Completable = Completable.fromAction { clear() }

    /**
     * Single.just runs getAll() when this method is called, not on subscription; the fromAction
     * variants run only when subscribed.
     */
    fun getAllAsync(): Single<List<V>> = Single.just(getAll())

    fun deleteAsync(key: K): Completable = Completable.fromAction { delete(key) }

    fun getAsync(key: K): Single<Optional<V>> = Single.just(get(key).toOptional())

    fun clear()
}
