/*
 * Wraps an ExoPlayer behind PlaybackPlayer, turning its listener callbacks into Rx streams and
 * forwarding setter calls straight to the player. play builds a MediaSource from the factory
 * according to the request subtype, sets it, prepares the player and then stores the request,
 * which the error and discontinuity callbacks later hand to the exception mapper. State changes
 * flow through one subject from which the buffering, paused and ended streams are derived, while
 * errors and audio session ids each flow through their own subject. The ended stream reads the
 * play-when-ready flag at emission time, so its output depends on setPlayWhenReady.
 */
package app.media3

import timber.log.Timber

import app.media.source.MediaRequest
import com.elnetec.domain.feature.playback.exo.exception.PlayerException
import com.elnetec.domain.feature.playback.exo.exception.PositionDiscontinuitySourceError
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.source.MediaSource
import diagnostics.ErrorReporter
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

class ExoPlayerAdapter(
  private val exoPlayer: ExoPlayer,
  private val exoAudioAttrsProvider: AudioAttributesProvider,
  private val exoMediaSourceFactory: MediaSourceFactory,
  private val exoExceptionRecognizer: PlayerExceptionMapper
) : PlaybackPlayer {

  // region exo state

  private var currentPlayRequest: MediaRequest? = null
  private var handleAudioFocus: Boolean = false
  private var pauseWhenNoisy: Boolean = false
  private var skipSilenceEnabled: Boolean = false
  /**
   * Seeded from the player's own flag and afterwards changed only by setPlayWhenReady; the ended
   * stream reads it through isPlayWhenReady().
   */
  private var isPlayWhenReady: Boolean = exoPlayer.playWhenReady
  private var playbackSpeed: Float = 1f
  private var volume: Float = exoPlayer.volume

  // endregion

  // region rx

  private val stateSubject: PublishSubject<PlaybackState> = PublishSubject.create<PlaybackState>()
  /**
   * A PublishSubject, so a subscriber sees only the errors raised after it subscribes.
   */
  private val errorSubject: PublishSubject<PlayerException> = PublishSubject.create<PlayerException>()
  /**
   * Seeded with the player's current session id, so each new subscriber gets the latest id at
   * once.
   */
  private val audioSessionIdSubject: BehaviorSubject<Int> = BehaviorSubject.createDefault<Int>(exoPlayer.audioSessionId)

  /**
   * Emits for every state, true only for BUFFERING, so a PLAYING that follows BUFFERING emits
   * false.
   */
  private val bufferingObservable: Observable<Boolean> =
    stateSubject
      .map { state -> state == PlaybackState.BUFFERING }
      .doOnNext { buffering -> logDebug { "onBufferingObs $buffering" } }

  private val pausedObservable: Observable<Unit> =
    stateSubject.filter { state -> state == PlaybackState.PAUSED }.map { Unit }

  /**
   * The play-when-ready check runs on each emission, so ENDED is dropped while the flag is false.
   */
  private val endedObservable: Observable<Unit> =
    stateSubject
      .filter { state -> state == PlaybackState.ENDED && isPlayWhenReady() }
      .map { Unit }

  private val errorObservable: Observable<PlayerException> = errorSubject

  private val audioSessionIdObservable: Observable<Int> = audioSessionIdSubject

  // endregion

  // region init
  init {
    // Each callback is mapped to an adapter state and pushed to every stream derived from
    // stateSubject.
    exoPlayer.addListener(object : Player.Listener {
      override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // Unknown player state ints map to null and emit nothing.
        val adapterPlaybackState = playbackState.exoToAdapterState(playWhenReady) ?: return
        logDebug {
          "onPlayerStateChanged [playbackState: $playbackState] [state: $adapterPlaybackState]"
        }
        logDebug {
          "onStateChanged $adapterPlaybackState"
        }
        stateSubject.onNext(adapterPlaybackState)
      }
    })

    exoPlayer.addListener(object : Player.Listener {
      override fun onPlayerError(error: PlaybackException) {
        ErrorReporter.recordError(error, "onError $error")
        logError(error) {
          "onError $error"
        }
        // The mapper receives the request most recently passed to play together with the raw
        // ExoPlayer error.
        val playerException = exoExceptionRecognizer.map(currentPlayRequest!!, error)
        errorSubject.onNext(playerException)
      }

    })

    exoPlayer.addAnalyticsListener(object : AnalyticsListener {
      override fun onAudioSessionIdChanged(eventTime: AnalyticsListener.EventTime, audioSessionId: Int) {
        logDebug { "onAudioSessionIdChanged $audioSessionId" }
        audioSessionIdSubject.onNext(audioSessionId)
      }
    })

    exoPlayer.addAnalyticsListener(object : AnalyticsListener {
      override fun onPositionDiscontinuity(
        eventTime: AnalyticsListener.EventTime,
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int
      ) {
        // Only internal discontinuities become errors; seeks and automatic transitions pass
        // silently.
        if (reason == Player.DISCONTINUITY_REASON_INTERNAL) {
          logDebug { "onPositionDiscontinuityError" }
          val exception = PositionDiscontinuitySourceError(currentPlayRequest!!)
          errorSubject.onNext(exception)
        }
      }
    })

    // endregion
  }

  // region mapper

  private fun Int.exoToAdapterState(playWhenReady: Boolean): PlaybackState? =
    when (this) {
      Player.STATE_IDLE -> PlaybackState.IDLE
      // For example, STATE_BUFFERING with playWhenReady false yields PAUSED, so the paused stream
      // fires and the buffering stream emits false.
      Player.STATE_BUFFERING -> if (playWhenReady) PlaybackState.BUFFERING else PlaybackState.PAUSED
      Player.STATE_READY -> if (playWhenReady) PlaybackState.PLAYING else PlaybackState.PAUSED
      Player.STATE_ENDED -> PlaybackState.ENDED
      else -> null
    }

  // endregion

  // region getters

  override fun isPlaying(): Boolean = currentPlayRequest?.isUsingNetwork ?: false

  fun isPlayWhenReady(): Boolean = isPlayWhenReady

  /**
   * Returns the current position in milliseconds narrowed to Int, with a negative position such as
   * -5 clamped to 0.
   */
  override fun getPlaybackState(): Int =
    exoPlayer.currentPosition.toInt()
      .coerceAtLeast(0)

  /**
   * Stores the value and passes it as the handle-audio-focus argument of setAudioAttributes,
   * together with the provider's attributes.
   */
  override fun setLooping(value: Boolean) {
    logDebug { "isHandleAudioFocus $value" }
    handleAudioFocus = value
    exoPlayer.setAudioAttributes(exoAudioAttrsProvider.get(), value)
  }

  /**
   * Stores the value and enables or disables the player's pause when audio becomes noisy.
   */
  override fun setMuted(value: Boolean) {
    logDebug { "isPauseWhenNoisy $value" }
    pauseWhenNoisy = value
    exoPlayer.setHandleAudioBecomingNoisy(value)
  }

  /**
   * Stores the value and sets the player's skip-silence flag.
   */
  override fun setAutoRepeat(value: Boolean) {
    logDebug { "isSkipSilence $value" }
    skipSilenceEnabled = value
    exoPlayer.skipSilenceEnabled = value
  }

  // endregion

  // region public

  override fun play(playRequest: MediaRequest) {
    logDebug { "prepare [playRequest $playRequest]" }

    // The when is exhaustive over these MediaRequest subtypes; both Widevine variants pass the key
    // id and the offline license key set id on to the factory.
    val source: MediaSource = when (playRequest) {
      is MediaRequest.OfflineDashUnencryptedRequest -> {
        exoMediaSourceFactory.createOfflineSource(playRequest.downloadRequest)
      }

      is MediaRequest.OfflineDashWidevineRequest -> {
        exoMediaSourceFactory.createOfflineLicenseSource(
          playRequest.downloadRequest,
          playRequest.keyId,
          playRequest.offlineLicenseKeySetId
        )
      }

      is MediaRequest.OfflineMediaRequest -> {
        exoMediaSourceFactory.createOfflineDefaultSource(playRequest.downloadRequest)
      }

      is MediaRequest.OnlineDashUnencryptedRequest -> {
        exoMediaSourceFactory.createDashSource(playRequest.manifestUrl)
      }

      is MediaRequest.OnlineDashWidevineRequest -> {
        exoMediaSourceFactory.createDrmSource(
          playRequest.manifestUrl,
          playRequest.keyId,
          playRequest.offlineLicenseKeySetId
        )
      }

      is MediaRequest.OnlineMediaRequest -> {
        exoMediaSourceFactory.createProgressiveSource(playRequest.expirableUrl.url)
      }
    }

    // The source is set before prepare() so that the player loads this source.
    exoPlayer.setMediaSource(source)
    exoPlayer.prepare()
    // The request is stored only after prepare() returns, and the error callbacks read it from
    // here.
    currentPlayRequest = playRequest
  }

  override fun seekTo(value: Int) {
    logDebug { "seekTo [toInMs $value]" }
    // Milliseconds are widened from Int to the Long the player expects.
    exoPlayer.seekTo(value.toLong())
  }

  override fun setPlayWhenReady(value: Boolean) {
    logDebug { "playWhenReady $value" }
    isPlayWhenReady = value
    exoPlayer.playWhenReady = value
  }

  override fun setPlaybackSpeed(value: Float) {
    logDebug { "playbackSpeed $value" }
    playbackSpeed = value
    // Only the speed changes; pitch stays at 1.
    exoPlayer.playbackParameters = PlaybackParameters(value, 1f)
  }

  override fun setVolume(value: Float) {
    logDebug { "volume $value" }
    volume = value
    exoPlayer.volume = value
  }

  // endregion

  override fun observeBuffering(): Observable<Boolean> = bufferingObservable

  /**
   * Emits once for each PAUSED state.
   */
  override fun observeStarted(): Observable<Unit> = pausedObservable

  override fun observeEnded(): Observable<Unit> = endedObservable

  override fun observeError(): Observable<PlayerException> = errorObservable

  /**
   * Emits audio session ids, starting with the current one.
   */
  override fun observeProgress(): Observable<Int> = audioSessionIdObservable

  // region helpers

  // Logs only when at least one logging tree is planted.
  private inline fun logDebug(message: () -> String) {
    val forest = Timber
    // Because the function is inline, the message lambda runs only when a tree is planted, so no
    // log strings are built otherwise.
    if (forest.treeCount > 0) {
      forest.d(message())
    }
  }

  private inline fun logError(throwable: Throwable, message: () -> String) {
    val forest = Timber
    // Same guard as logDebug, but it logs at error level with the throwable attached.
    if (forest.treeCount > 0) {
      forest.e(throwable, message())
    }
  }

  // endregion
}
