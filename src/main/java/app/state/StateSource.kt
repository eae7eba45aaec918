/*
 * Contract for a current value that is read through state, replaced by publish and watched through
 * observe.
 */
package app.state

import io.reactivex.Flowable

interface StateSource<T> {
    val state: T

    fun publish(value: T): Unit

    fun observe(): Flowable<T>
}
