/*
 * Rounds a Float to an Int with Math.round, but throws on NaN.
 */
package app.math

fun Float.roundToInt(): Int = if (isNaN()) {
    throw IllegalArgumentException("Cannot round NaN value.")
} else {
    Math.round(this)
}
