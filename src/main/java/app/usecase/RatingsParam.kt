/*
 * Holds a single forceRefresh flag; equality compares only that flag.
 */
package app.usecase

data class RatingsParam(val forceRefresh: Boolean)
