/*
 * Chooses which stored audio link is resolved: the one for download or the one for playback.
 */
package app.media

enum class ResolveType2 {
    FOR_DOWNLOADER, FOR_PLAYER
}
