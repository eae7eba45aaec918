/*
 * Carries a deep-link code with a flag for confirmed logout.
 */
package app.usecase

data class ResolveDeeplinkLoginKidsCodeParam(
    val code: String,
    val isLogoutConfirmed: Boolean
)
