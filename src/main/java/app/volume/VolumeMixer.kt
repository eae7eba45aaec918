/*
 * Combines per-source volume factors into a single playback volume. Each VolumeType holds a factor
 * that starts at 1; a change or reset stores the new value and recomputes the product of all
 * factors. A relay then pushes each new product to PlaybackControls.setVolume.
 */
package app.volume

import disposables.DisposableMap
import app.rx.disposables.SubscriptionManager
import com.elnetec.domain.feature.playback.PlaybackControls
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.disposables.Disposable
import timber.log.Timber

class VolumeMixer(private val playerController: PlaybackControls) : VolumeListener, SubscriptionManager {

  override val disposablesMap = DisposableMap<String, Disposable>()

  private val volumeRelay = BehaviorRelay.createDefault(1f)

  private val volumes = VolumeType.values()
    .associate { volumeType -> volumeType to 1f }
    .toMutableMap()

  override fun onVolumeChanged(type: VolumeType, percent: Float) {
    Timber.d("setVolume [type: $type] [percent: $percent]")
    volumes[type] = percent
    updateMasterVolume()
  }

  override fun onVolumeReset(type: VolumeType) {
    Timber.d("reset [type: $type]")
    volumes[type] = 1f
    updateMasterVolume()
  }

  private fun updateMasterVolume() {
    // The master volume is the product of all factors: for example, SNOOZE at 0.5 and
    // ENDING_SAMPLE at 0.4 give 0.2. reduce would throw on an empty map, but the map holds one
    // entry per enum constant.
    volumeRelay.accept(volumes.values.reduce { acc, vol -> acc * vol })
  }

  /**
   * This block runs after the fields above are initialised. The relay's default 1f reaches
   * setVolume at construction, and distinctUntilChanged skips products equal to the last one.
   */
  init {
    volumeRelay.distinctUntilChanged().subscribeObservable { volume ->
      Timber.d("setting volume [volume: $volume]")
      playerController.setVolume(volume)
    }
  }

}
