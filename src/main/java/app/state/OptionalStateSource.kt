/*
 * Contract for a nullable current value that is read through state, replaced by publish and
 * watched as a stream of Optional.
 */
package app.state

import app.optional.Optional
import io.reactivex.Flowable

interface OptionalStateSource<T : Any> {
    val state: T?

    fun publish(value: T?): Unit

    fun observe(): Flowable<Optional<T>>
}
