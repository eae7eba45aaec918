/*
 * Pairs an audiobook id with the URL to resolve; equality compares both strings.
 */
package app.usecase

data class ResolveExpirableUrlSafelyParam(val audiobookId: String, val resolvableUrl: String)
