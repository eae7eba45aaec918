/*
 * Carries only the tryRefresh flag; data class equality compares that flag.
 */
package app.usecase

data class GetRecentlyPlayedParam(val tryRefresh: Boolean)
