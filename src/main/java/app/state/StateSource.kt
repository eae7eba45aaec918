package app.state

import yd.h_2

/**
 * Adds a synchronously readable current value that ValueSource does not have.
 */
interface StateSource<T> {
    val state: T

    fun publish(value: T): Unit

    fun observe(): h_2<T>
}
