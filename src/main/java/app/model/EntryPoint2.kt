/*
 * Enumerates three entry points: the actions menu, the player and settings.
 */
package app.model

enum class EntryPoint2 {
    ACTIONS_MENU, PLAYER, SETTINGS
}
