/*
 * Carries one audiobook id; data class equality compares that id alone.
 */
package app.usecase

data class PlayProgressSyncParam(val audiobookId: String)
