/*
 * Turns a media play-from-search intent into a `VoiceSearch` holding the spoken query and the
 * optional focus, album, artist and playlist extras.
 */
package app.mediasearch

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore

class MediaSearchParser {

    fun parseIntent(intent: Intent?): VoiceSearch? = when {
        intent?.action == MediaStore.INTENT_ACTION_MEDIA_PLAY_FROM_SEARCH -> {
            // Any other action or a null intent yields null; the query and each extra may
            // themselves be null.
            val query = intent!!.getStringExtra(SearchManager.QUERY)
            buildSearch(query, intent.extras)
        }
        else -> null
    }

    fun buildSearch(query: String?, extras: Bundle?): VoiceSearch {
        val mediaFocus = extras?.getString(MediaStore.EXTRA_MEDIA_FOCUS)
        val album = extras?.getString(MediaStore.EXTRA_MEDIA_ALBUM)
        val artist = extras?.getString(MediaStore.EXTRA_MEDIA_ARTIST)
        val playlist = extras?.getString(MediaStore.EXTRA_MEDIA_PLAYLIST)

        return VoiceSearch(query, mediaFocus, album, artist, playlist)
    }

}
