/*
 * Sets the ending-sample volume from the played playlist. start() watches whether the playlist
 * license is full. A switch to full releases the fade subscription and resets the volume. A switch
 * away subscribes, keyed by FADE_OUT_SUB_ID, to playlist updates and pushes a volume computed from
 * the remaining sample time.
 */
package app.domain.repository

import app.ext.filterPresentFlowable
import app.ext.subscribeFlowableOnAndObserveOn
import app.notification.base.SchedulersProvider
import app.rx.disposables.SubscriptionManager
import app.state.OptionalStateSource
import app.volume.VolumeListener
import app.volume.VolumeType
import io.reactivex.disposables.Disposable
import kotlin.math.max
import kotlin.math.pow
import playlist.Playlist
import timber.log.Timber
import disposables.DisposableMap

class VolumeFadeController(
    private val schedulersProvider: SchedulersProvider,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val volumeManager: VolumeListener
) :
    PlaybackSyncHost, SubscriptionManager {

    override val disposablesMap: DisposableMap<String, Disposable> = DisposableMap()

    override fun start() {
        playedPlaylist.observe().filterPresentFlowable()
            .map { it.licenseType.isFull() }
            .distinctUntilChanged()
            .subscribeFlowableOnAndObserveOn(schedulersProvider)
            .subscribeFlowable { isFull ->
                if (isFull) {
                    fadeOut()
                } else {
                    subscribePlaylistToFadeOut()
                }
            }
    }

    private fun fadeOut() {
        // Releasing first stops progress updates from overriding the reset that follows.
        releaseSubscription(FADE_OUT_SUB_ID)
        volumeManager.onVolumeReset(VolumeType.ENDING_SAMPLE)
    }

    private fun subscribePlaylistToFadeOut() {
        val observable = playedPlaylist.observe().filterPresentFlowable()
            .map { it.calculateFadeVolume() }
            .distinctUntilChanged()
        observable.subscribeFlowable(onNext = { volume ->
            if (Timber.treeCount > 0) {
                Timber.d("subscribePlaylistToFadeOut [volume: $volume]")
            }
            volumeManager.onVolumeChanged(VolumeType.ENDING_SAMPLE, volume)
        }, subId = FADE_OUT_SUB_ID)
    }

    // Quadratic fade-out over the last 20000 ms before the sample ends.
    private fun Playlist.calculateFadeVolume(): Float {
        // Clamped so progress past the sample end gives remaining 0, and so volume 0.
        val remaining = max(0, sampleDurationInMs - overallProgressInMs)
        return if (remaining <= 20000) {
            // With remaining 10000, (10000/20000)^2 = 0.25, giving 0.75. With remaining 20000 the
            // result is 1, and with 0 it is 0.
            1f - ((20000 - remaining).toFloat() / 20000).pow(
                2
            )
        } else {
            1f
        }
    }

    companion object {
        const val FADE_OUT_SUB_ID = "fade_out_sub_id"
    }
}
