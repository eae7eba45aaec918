/*
 * Holds a single tryRefresh flag; equal params share the same value.
 */
package app.usecase

data class RecentlyPlayedParam(val tryRefresh: Boolean)
