package app.state

import app.optional.Optional
import yd.h_2

/**
 * observe emits Optional wrappers, while state unwraps them to a nullable T.
 */
interface OptionalStateSource<T> {
    val state: T?

    fun publish(value: T): Unit

    fun observe(): h_2<Optional<T>>
}
