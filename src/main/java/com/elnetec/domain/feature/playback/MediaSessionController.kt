/*
 * Publishes an audiobook playlist to a MediaSessionCompat: playback state on every call, and text
 * metadata plus a cover bitmap only when something has changed. updateMetadata compares the
 * playlist with the audiobook id and marker index remembered from the previous call. When either
 * differs, it rewrites the shared metadata builder and starts an asynchronous cover load, whose
 * success callback merges the bitmap into that same builder and publishes it again. Both update
 * methods take their PlaybackStateCompat builder from a getter that picks one of three lazily
 * built action sets by connection state and API level. bitmapState carries the load outcome
 * between calls, so a cover is not requested again while one is loading or already shown.
 */
package com.elnetec.domain.feature.playback

import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.image.ImageLoader
import com.elnetec.R
import timber.log.Timber
import playlist.Playlist
import display.DisplayMetrics2
import v4.AnalyticsTracker

class MediaSessionController(
        private val context: Context,
        private val picsLoader: ImageLoader,
        private val playStateManager: PlayStateManager,
        private val playerPreset: PlayerPreset,
        private val autoConnectionStateProvider: AnalyticsTracker
) : PlaybackSessionUpdater {

    companion object

    /**
     * Starts as null, so the first updateMetadata call with a non-null audiobookId counts as an
     * audiobook change. It is only written at the end of updateMetadata, so each call compares
     * against the previous call's playlist.
     */
    @Volatile
    private var currentPlaylistId: String? = null

    /**
     * Starts at 0. A first playlist whose marker index is 0 is therefore not a marker change, but
     * the audiobook change still rewrites the metadata.
     */
    @Volatile
    private var currentIndex: Int = 0

    /**
     * Volatile because the image loader callbacks write it, possibly from another thread than
     * updateMetadata. NONE means a load is allowed, LOADING means one is in flight, and LOADED
     * means the cover was set.
     */
    @Volatile
    private var bitmapState = BitmapLoadState.NONE

    enum class BitmapLoadState {
        NONE, LOADING, LOADED
    }

    /**
     * A single builder is shared by the text metadata and the artwork. Values put earlier,
     * including the previous cover, stay in it until a later put overwrites the same key.
     */
    private val mediaMetaDataBuilder = MediaMetadataCompat.Builder()
    /**
     * Used below API 33 when the connection flag is false. It exposes skip, rewind and
     * fast-forward as standard actions and has no custom actions.
     */
    private val playbackStateBuilderForDevice: PlaybackStateCompat.Builder by lazy {
        PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY_PAUSE
                    or PlaybackStateCompat.ACTION_SEEK_TO
                    or PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
                    or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
                    or PlaybackStateCompat.ACTION_REWIND
                    or PlaybackStateCompat.ACTION_FAST_FORWARD
                    or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
        )
    }
    /**
     * Chosen whenever autoConnectionStateProvider.isConnected is true. Skip, rewind and
     * fast-forward are replaced by four custom actions, whose action strings are what the session
     * callback receives when one is pressed.
     */
    private val playbackStateBuilderForAuto: PlaybackStateCompat.Builder by lazy {
        PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY_PAUSE
                    or PlaybackStateCompat.ACTION_SEEK_TO
                    or PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
        )
        .addCustomAction(
            "custom_jump_back",
            context.getString(R.string.button_rewind),
            R.drawable.vic_undo
        )
        .addCustomAction(
            "custom_jump_forward",
            context.getString(R.string.button_fast_forward),
            R.drawable.vic_redo
        )
        .addCustomAction(
            "custom_previous",
            context.getString(R.string.button_previous_marker),
            R.drawable.vic_navigate_before
        )
        .addCustomAction(
            "custom_next",
            context.getString(R.string.button_next_marker),
            R.drawable.vic_navigate_next
        )
    }
    /**
     * Used on API 33 and above when not connected. It has only the two jump custom actions and no
     * marker navigation.
     */
    private val playbackStateBuilderForApi33Plus: PlaybackStateCompat.Builder by lazy {
        PlaybackStateCompat.Builder().setActions(
            PlaybackStateCompat.ACTION_PLAY
                    or PlaybackStateCompat.ACTION_PAUSE
                    or PlaybackStateCompat.ACTION_PLAY_PAUSE
                    or PlaybackStateCompat.ACTION_SEEK_TO
                    or PlaybackStateCompat.ACTION_STOP
                    or PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
                    or PlaybackStateCompat.ACTION_PLAY_FROM_SEARCH
        )
        .addCustomAction("custom_jump_back", context.getString(R.string.button_rewind), R.drawable.vic_undo)
        .addCustomAction("custom_jump_forward", context.getString(R.string.button_fast_forward), R.drawable.vic_redo)
    }

    override suspend fun updatePlaybackState(
        mediaSession: MediaSessionCompat,
        state: Int,
        playlist: Playlist?
    ) {
        if (Timber.treeCount > 0) {
            Timber.d("[### mediasession] updatePlaybackState [state $state]")
        }
        // With no playlist the position is -1L, which PlaybackStateCompat treats as an unknown
        // position.
        playbackStateBuilder
            .setState(state, playlist?.currentMarkerProgressInMs?.toLong() ?: -1L, playerPreset.volume)
            .setPlaybackState(mediaSession)
    }

    override suspend fun updateMetadata(mediaSession: MediaSessionCompat, playlist: Playlist) {
        // Both flags compare against state left by the previous call. That state is only updated
        // further down, so it must be read here first.
        val audiobookChanged = currentPlaylistId != playlist.audiobookId
        val markerChanged = currentIndex != playlist.currentMarker.index
        val position = playlist.currentMarkerProgressInMs
        val currPlayState = playStateManager.getPlayState().playbackStateCompat
        if (Timber.treeCount > 0) {
            Timber.d("[### mediasession] updateMetadata [markerChanged $markerChanged] [currPlayState $currPlayState] [position $position]")
        }

        val album = playlist.title
        val title = playlist.currentMarker.title
        val artist = playlist.author

        // Playback state is published on every call, even when no metadata changes.
        playbackStateBuilder
            .setState(currPlayState, position.toLong(), playerPreset.volume)
            .setPlaybackState(mediaSession)

        if (audiobookChanged || markerChanged) {
            if (Timber.treeCount > 0) {
                Timber.d("[mediasession] updateMetadata part changed ${playlist.currentMarker.title}")
            }
            // A marker change also resets the cover state to NONE, so the block below reloads the
            // cover. Until that load succeeds, the metadata published here still carries the
            // previous art kept in the builder.
            bitmapState = BitmapLoadState.NONE
            // The track number is one-based, so marker index 0 is published as track 1 of
            // markerCount.
            mediaMetaDataBuilder
                .putLong(MediaMetadataCompat.METADATA_KEY_DURATION, playlist.currentMarker.durationInMs.toLong())
                .putLong(MediaMetadataCompat.METADATA_KEY_TRACK_NUMBER, playlist.currentMarker.index + 1L)
                .putLong(MediaMetadataCompat.METADATA_KEY_NUM_TRACKS, playlist.markerCount.toLong())
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, title)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM, album)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ARTIST, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_COMPOSER, artist)
                .putString(MediaMetadataCompat.METADATA_KEY_GENRE, "Audiobook")
                .setMetadata(mediaSession)
            // Updated only inside this branch, since an unchanged marker leaves it as it is.
            currentIndex = playlist.currentMarker.index
        }

        // the cover is (re)loaded for a new audiobook or when none is shown yet
        if (audiobookChanged || bitmapState == BitmapLoadState.NONE) {
            if (Timber.treeCount > 0) {
                Timber.d("updateMetadata bitmap load...")
            }
            bitmapState = BitmapLoadState.LOADING
                // On success the bitmap is merged into the shared metadata builder and published.
                // On error the state goes back to NONE, so the next updateMetadata call retries
                // the load.
                picsLoader.loadCoverToBitmap(playlist.coverImgUrl, DisplayMetrics2.dpToPx(context, 200),
                        onSuccess = {
                            if (Timber.treeCount > 0) {
                                Timber.d("updateMetadata bitmap load success")
                            }
                            mediaSession.setArtwork(it)
                            bitmapState = BitmapLoadState.LOADED
                        },
                        onError = {
                            if (Timber.treeCount > 0) {
                                Timber.d("updateMetadata bitmap load fail")
                            }
                            bitmapState = BitmapLoadState.NONE
                        })
        }

        // Stored last, so the comparisons above saw the previous audiobook id.
        currentPlaylistId = playlist.audiobookId
    }

    /**
     * Evaluated on every access. The connection flag takes precedence over the API level, so a
     * connected session gets the four custom actions even on API 33 and above.
     */
    private val playbackStateBuilder: PlaybackStateCompat.Builder
        get() = autoConnectionStateProvider.isConnected.let {
            if (it) playbackStateBuilderForAuto
            else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                playbackStateBuilderForApi33Plus
            else
                playbackStateBuilderForDevice
        }

    private fun PlaybackStateCompat.Builder.setPlaybackState(mediaSession: MediaSessionCompat) {
        mediaSession.setPlaybackState(build())
    }

    private fun MediaMetadataCompat.Builder.setMetadata(mediaSession: MediaSessionCompat) {
        mediaSession.setMetadata(build())
    }

    /**
     * Adds both art keys to the builder that already holds the current text fields, so the
     * published metadata keeps title, album and track data alongside the cover.
     */
    private fun MediaSessionCompat.setArtwork(bitmap: Bitmap) {
        if (Timber.treeCount > 0) {
            Timber.d("updateWithBitmap")
        }
        mediaMetaDataBuilder
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ART, bitmap)
            .putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
            .setMetadata(this)
    }
}
