/*
 * Builds per-file download information for an audiobook's media container. singleOne fetches the
 * container and expands it into MediaInfo2 entries, one for a Dash container and one per item for
 * AudioFiles. Each entry carries its declared size and the status from getDownloadStatus. The list
 * is then wrapped in a DownloadMediaMap together with the schedulers, cache directories and change
 * source.
 */
package app.usecase

import app.cache.DownloadedMediaStore
import app.download.MediaDownloadInfoEvent
import app.download2.DownloadMediaMap
import app.download2.DownloadState
import app.download2.MediaDownloadInfo
import app.download2.MediaInfo2
import app.download2.MediaInfoMap
import app.ext.toDownloadProgress
import app.media.DownloadRepository
import app.media3.AudioFileId
import app.media3.DashId
import app.notification.base.SchedulersProvider
import app.state.ValueSource
import com.elnetec.data.memory.entity.AudioFiles
import com.elnetec.data.memory.entity.Dash
import com.google.android.exoplayer2.offline.DownloadManager
import storage.cache.CacheDirectories
import io.reactivex.Single

class MediaDownloadInfoRepository(
  private val schedulersProvider: SchedulersProvider,
  private val getUsedMediaContainerInteractor: MediaContainerCache,
  private val exoDownloadIndexWrapper: DownloadRepository,
  private val downloadedMediaStore: DownloadedMediaStore,
  private val downloadManager: DownloadManager,
  private val filesManager: CacheDirectories,
  private val mediaDownloadInfoChanged: ValueSource<MediaDownloadInfoEvent>
) : LangsRepository {
  /**
   * Completed metadata in the downloaded store wins and is reported at 100% with the stored size;
   * otherwise the download index entry is converted using the manager's unmet requirements; the
   * result is null when neither one knows the URI.
   */
  private fun getDownloadStatus(mediaUri: String): MediaDownloadInfo? {
    val meta = downloadedMediaStore.get(mediaUri)
    return if (meta == null) {
      val download = exoDownloadIndexWrapper.getDownload(mediaUri)
      if (download == null) {
        null
      } else {
        download.toDownloadProgress(downloadManager.notMetRequirements)
      }
    } else {
      MediaDownloadInfo(mediaUri, DownloadState.CompletedState, meta.sizeInB, 100.0f)
    }
  }

  private fun buildMediaInfo(mediaUri: String, declaredSizeInB: Long): MediaInfo2 {
    val downloadInfo = getDownloadStatus(mediaUri)
    return MediaInfo2(mediaUri, declaredSizeInB, downloadInfo)
  }

  /**
   * Each item's URL comes from an AudioFileId built from the audiobook, container and item ids;
   * items must be non-null, or the !! throws.
   */
  private fun buildAudioFilesInfos(audiobookId: String, audioFiles: AudioFiles) =
    audioFiles.items!!
      .map { AudioFileId(audiobookId, audioFiles.id, it.id) to it.sizeInB }
      .map { (id, size) -> buildMediaInfo(id.url, size) }

  private fun buildDashInfos(audiobookId: String, dash: Dash) =
    DashId(audiobookId, dash.id).url.let { mediaUri ->
      listOf(buildMediaInfo(mediaUri, dash.sizeInB))
    }

  /**
   * Any other container type throws inside map, so the returned Single fails instead of producing
   * a map.
   */
  override fun singleOne(param: AudiobookMediaInfosRequest): Single<MediaInfoMap> {
    val id2 = param.audiobookId
    return getUsedMediaContainerInteractor.getMediaContainer(id2).map { container ->
      val mediaInfos = when (container) {
        is Dash -> buildDashInfos(id2, container)
        is AudioFiles -> buildAudioFilesInfos(id2, container)
        else -> error("Unrecognized MediaContainer $container")
      }
      DownloadMediaMap(
        mediaInfos,
        schedulersProvider,
        filesManager,
        mediaDownloadInfoChanged
      )
    }
  }
}
