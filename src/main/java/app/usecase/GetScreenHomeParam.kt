/*
 * Holds the forceRefresh flag that ScreenHomeProvider passes to ScreenHomeSource.getScreen.
 */
package app.usecase

data class GetScreenHomeParam(val forceRefresh: Boolean)
