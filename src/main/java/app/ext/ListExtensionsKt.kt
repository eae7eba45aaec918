/*
 * Compares the list size with a threshold; a limit of zero or less always gives true.
 */
package app.ext

fun <T> List<T>.isAtLeast(limit: Int): Boolean = this.size >= limit
