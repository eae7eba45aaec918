package app.network.interceptor

import app.cache3.ResponseSource
import vi.w_2

/**
 * Pairs an interceptor with its ResponseSource level and an isOptional flag.
 */
data class InterceptorAndLevel(
    val interceptor: w_2,
    val level: ResponseSource,
    val isOptional: Boolean
)
