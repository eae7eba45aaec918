/*
 * Cancel handler that disposes the wrapped handle on every invocation, ignoring the cause, which
 * may be null.
 */
package kotlinx.coroutines

private class DisposeOnCancel(private val handle: DisposableHandle) : CancelHandler() {
    override fun invoke(cause: Throwable?) = handle.dispose()

    override fun toString(): String = "DisposeOnCancel[$handle]"
}
