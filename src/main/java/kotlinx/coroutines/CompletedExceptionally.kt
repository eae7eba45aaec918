/*
 * Records a failure cause with a handled flag stored as an int, so AtomicIntegerFieldUpdater can
 * change it atomically. makeHandled returns true only for the caller that moves the flag from 0 to
 * 1. After that, or when the object was built with handled = true, it returns false.
 */
package kotlinx.coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

public open class CompletedExceptionally(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    /**
     * AtomicIntegerFieldUpdater requires this field to be volatile and rejects it otherwise.
     */
    @Volatile
    private var _handled = if (handled) 1 else 0

    val isHandled: Boolean get() = _handled != 0

    fun makeHandled(): Boolean = handledUpdater.compareAndSet(this, 0, 1)

    override fun toString(): String = "$classSimpleName[$cause]"

    companion object {
        // The updater finds the field by its name "_handled".
        private val handledUpdater =
            AtomicIntegerFieldUpdater.newUpdater(CompletedExceptionally::class.java, "_handled")
    }
}
