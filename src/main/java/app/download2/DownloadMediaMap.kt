/*
 * Keeps per-media download info keyed by media URI and derives one aggregate DownloadProgress for
 * the whole set. Events from mediaDownloadInfoChanged go through the subscription started at
 * construction. Each event replaces the matching entry's info, then rebuilds the progress and
 * pushes it into a BehaviorRelay, which backs both progress and progressFlow. Declaration order
 * matters: the map is filled first, then totalSize and the relay are set, and only then does the
 * subscription start.
 */
package app.download2

import app.download.MediaDownloadInfoEvent
import app.ext.subscribeFlowableOnJobLogged
import app.notification.base.SchedulersProvider
import app.state.ValueSource
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.disposables.Disposable
import storage.cache.CacheDirectories
import timber.log.Timber

class DownloadMediaMap(
  mediaInfos: List<MediaInfo2>,
  private val schedulersProvider: SchedulersProvider,
  private val filesManager: CacheDirectories,
  private val mediaDownloadInfoChanged: ValueSource<MediaDownloadInfoEvent>,
) : LinkedHashMap<String, MediaInfo2>(), MediaInfoMap {
  init {
    // If two media share a URI, only the last one is kept, because associateBy overwrites earlier
    // keys.
    putAll(mediaInfos.associateBy { it.mediaUri })
  }

  /**
   * Computed once, after the init block has filled the map, so later info updates never change the
   * declared total.
   */
  private val totalSize: Long = this.values.sumOf { it.declaredSizeInB }

  private val downloadProgressRelay = BehaviorRelay.createDefault(buildDownloadProgress())
  /**
   * Subscribes only after the relay exists, because each incoming event calls updateMediaInfo,
   * which pushes into the relay.
   */
  private val disposable: Disposable = handleMediaDownloadInfosChanges()
  /**
   * With LATEST, a slow subscriber skips intermediate values and receives only the newest
   * progress.
   */
  override val progressFlow: Flowable<DownloadProgress> =
    downloadProgressRelay
      .toFlowable(BackpressureStrategy.LATEST)

  /**
   * The relay is created with a default value, so it holds a value from construction on.
   */
  override val progress: DownloadProgress
    get() = downloadProgressRelay.value!!

  private fun updateMediaInfo(
    mediaUri: String,
    downloadState: MediaDownloadInfo?,
  ) {
    val mediaInfo = this[mediaUri]
    // Events for URIs not in the map are ignored and emit no progress.
    if (mediaInfo != null) {
      if (Timber.treeCount > 0) {
        Timber.d("updateMediaInfo [mediaUri: $mediaUri] [downloadState: ${downloadState?.downloadState}]")
      }
      this[mediaUri] = mediaInfo.copy(mediaDownloadInfo = downloadState)
      // Each update rescans every entry to rebuild the whole aggregate, not just the changed
      // media.
      downloadProgressRelay.accept(buildDownloadProgress())
    }
  }

  private fun buildDownloadProgress() = DownloadProgress(
    downloadState = pickRepresentativeState(),
    isAnyRemoving = this.values.any { it.mediaDownloadInfo?.isRemoving() ?: false },
    isAllRemovingOrRemoved = this.values.all { it.mediaDownloadInfo?.let { info -> info.isRemoving() || info.isRemoved() } ?: false },
    isAnyCompleted = this.values.any { it.mediaDownloadInfo?.isDownloaded() ?: false },
    isAllCompleted = this.values.all { it.mediaDownloadInfo?.isDownloaded() ?: false },
    isAnyPaused = isAnyPaused(),
    isMissingSpace = !filesManager.isFreeSpaceOk(),
    declaredSizeInB = totalSize,
    downloadedSizeInB = downloadedSize(),
  )

  // The first state found wins, by priority of its type
  private fun pickRepresentativeState(): DownloadState? {
    val states = this.values.mapNotNull { it.mediaDownloadInfo?.downloadState }.distinct()
    // For example, with one completed and one queued media, queued is returned; if no state
    // matches these types, the result is null.
    return states.firstOrNull { it is DownloadState.RemovingState } ?:
    states.firstOrNull { it is DownloadState.QueuedState } ?:
    states.firstOrNull { it is DownloadState.FailedState } ?:
    states.firstOrNull { it is DownloadState.CompletedState } ?:
    states.firstOrNull { it is DownloadState.StoppedState } ?:
    states.firstOrNull { it is DownloadState.RemovedState }
  }

  private fun downloadedSize(): Long =
    this.values.sumOf { it.downloadedSizeInB }

  private fun handleMediaDownloadInfosChanges(): Disposable =
    mediaDownloadInfoChanged
      .observe()
      .doOnNext {
        if (Timber.treeCount > 0) {
          Timber.d("handleMediaDownloadInfosChanges [mediaUri: ${it.mediaUri}]")
        }
        updateMediaInfo(it.mediaUri, it.mediaDownloadInfo)
      }
      .subscribeFlowableOnJobLogged(schedulersProvider)

  private fun isAllQueued(): Boolean =
    this.values.all {
      it.mediaDownloadInfo?.isQueued() ?: false
    }

  // Media without download info count as paused
  private fun isAllPaused(): Boolean =
    this.values.all {
      it.mediaDownloadInfo?.isStopped() ?: true
    }

  private fun isAnyQueued(): Boolean =
    this.values.any {
      it.mediaDownloadInfo?.isQueued() ?: false
    }

  private fun isAnyFailed(): Boolean =
    this.values.any {
      it.mediaDownloadInfo?.downloadState is DownloadState.FailedState
    }

  private fun isAnyPaused(): Boolean =
    this.values.any {
      it.mediaDownloadInfo?.isStopped() ?: false
    }
}
