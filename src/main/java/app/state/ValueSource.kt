package app.state

import yd.h_2

/**
 * There is no current value; only observers receive what is published.
 */
interface ValueSource<T> {
    fun publish(value: T): Unit

    fun observe(): h_2<T>
}
