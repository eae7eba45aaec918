/*
 * Pairs an interceptor with a ResponseSource level and a flag marking it optional.
 */
package app.network.interceptor

import app.cache3.ResponseSource
import okhttp3.Interceptor

data class InterceptorAndLevel(
    val interceptor: Interceptor,
    val level: ResponseSource,
    val isOptional: Boolean
)
