/*
 * Pairs a result with a callback that takes the cancellation cause; as a data class, its equality
 * and toString come from both fields.
 */
package kotlinx.coroutines

public data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
