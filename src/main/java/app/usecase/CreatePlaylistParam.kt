/*
 * Carries an audiobook id and a forceRefreshMedia flag, and data-class equality compares both.
 */
package app.usecase

data class CreatePlaylistParam(val audiobookId: String, val forceRefreshMedia: Boolean)
