/*
 * Contract for values that are pushed with publish and received as a Flowable stream.
 */
package app.state

import io.reactivex.Flowable

interface ValueSource<T> {
    fun publish(value: T): Unit

    fun observe(): Flowable<T>
}
