/*
 * Holds four covariant values as a serializable data class printed like a tuple.
 */
package app.optional

import java.io.Serializable

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
) : Serializable {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
