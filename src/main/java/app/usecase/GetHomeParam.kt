/*
 * Carries a single forceRefresh flag with no default value for a home request.
 */
package app.usecase

data class GetHomeParam(val forceRefresh: Boolean)
