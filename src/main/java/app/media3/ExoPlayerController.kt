/*
 * Wraps one ExoPlayer to show a muted, looping video from a URL in a PlayerView, and turns player
 * state changes into a boolean stream. The init listener maps each state callback to a
 * PlaybackState and pushes true only for BUFFERING into a BehaviorSubject. attachPlayerViewWithUrl
 * also pushes true before preparing a new URL. observeVisibility exposes that subject with repeats
 * dropped, and currentUrl keeps a repeated URL from re-preparing the player.
 */
package app.media3

import timber.log.Timber

import app.ext.hide
import app.ext.show
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import android.net.Uri
import io.reactivex.Observable

class ExoPlayerController(
    private val exoPlayer: ExoPlayer,
    private val cacheDataSourceFactoryForVideo: CacheDataSource.Factory
) : PlayerViewController {

    init {
        exoPlayer.addListener(object : Player.Listener {
            // Example: STATE_READY with playWhenReady false gives PAUSED and emits false;
            // STATE_BUFFERING with playWhenReady true gives BUFFERING and emits true.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                var state: PlaybackState? = null
                when (playbackState) {
                    Player.STATE_IDLE -> state = PlaybackState.IDLE
                    Player.STATE_BUFFERING ->
                        state = if (playWhenReady) PlaybackState.BUFFERING else PlaybackState.PAUSED
                    Player.STATE_READY ->
                        state = if (playWhenReady) PlaybackState.PLAYING else PlaybackState.PAUSED
                    Player.STATE_ENDED -> state = PlaybackState.ENDED
                }
                // Unmatched states leave state null and emit nothing.
                if (state != null) {
                    val logger = Timber
                    if (logger.treeCount > 0) {
                        logger.d("onPlayerStateChanged [playbackState: $playbackState] [state: $state]")
                    }
                    bufferingSubject.onNext(state == PlaybackState.BUFFERING)
                }
            }
        })
    }

    private var currentUrl: String? = null

    /**
     * Starts as false so each subscriber gets a value at once.
     */
    private val bufferingSubject = io.reactivex.subjects.BehaviorSubject.createDefault<Boolean>(false)

    /**
     * Drops repeats, so two PAUSED callbacks in a row yield one false.
     */
    private val bufferingChanges: Observable<Boolean> = bufferingSubject.distinctUntilChanged()


    override fun observeVisibility(): Observable<Boolean> {
        return bufferingChanges
    }


    override fun attachPlayerView(playerView: PlayerView) {
        playerView.hide()
        exoPlayer.playWhenReady = false
    }

    override fun attachPlayerViewWithUrl(playerView: PlayerView, url: String) {
        // The same URL keeps the already prepared source.
        if (currentUrl != url) {
            // Pushed before prepare so observers see true even before the player reports
            // buffering.
            bufferingSubject.onNext(true)
            prepareSource(exoPlayer, url, cacheDataSourceFactoryForVideo, true)
            currentUrl = url
        }

        exoPlayer.volume = 0f
        exoPlayer.playWhenReady = true
        playerView.player = exoPlayer
        playerView.show()
    }

    private fun prepareSource(
        player: ExoPlayer,
        url: String,
        factory: DataSource.Factory,
        loop: Boolean
    ) {
        val uri = Uri.parse(url)
        val mediaItem = MediaItem.Builder().setUri(uri).build()
        val source = ProgressiveMediaSource.Factory(factory)
            .createMediaSource(mediaItem)
        // A count of Int.MAX_VALUE repeats makes the loop effectively endless.
        val loopingSource = LoopingMediaSource(source, Int.MAX_VALUE)
        player.prepare(if (loop) loopingSource else source)
    }

}
