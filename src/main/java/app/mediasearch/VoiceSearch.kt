/*
 * Holds the parts of a voice search request, each optional and null by default.
 */
package app.mediasearch

data class VoiceSearch(
    val query: String? = null,
    val mediaFocus: String? = null,
    val album: String? = null,
    val artist: String? = null,
    val playList: String? = null
)
