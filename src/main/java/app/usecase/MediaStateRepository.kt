/*
 * Decides whether an audiobook's cached media container is outdated compared with the remote one.
 * If it is, it also reports where the saved play progress falls relative to downloaded files.
 * singleOne chains four lookups in order: cached container, remote media for that container id,
 * audio file infos, then saved progress. Each step carries earlier values forward in a pair, a
 * Triple and a Quadruple before the result is classified into a MediaSyncState. Any failing lookup
 * fails the whole Single.
 */
package app.usecase

import app.optional.Quadruple
import app.optional.getOrNull
import app.progress.ChapterLocator
import com.elnetec.data.memory.entity.AudioFiles
import com.elnetec.data.memory.entity.Dash
import io.reactivex.Single

class MediaStateRepository(
    private val getAudiobookMediaInfosInteractor: LangsRepository,
    private val getUsedMediaContainerInteractor: MediaContainerCache,
    private val getMediaInteractor: MediaQuery,
    private val getPlayProgressInteractor: PlayProgressCache,
    private val progressCalculator: ChapterLocator,
) : AudiobookProgressUseCase {
    override fun singleOne(param: MediaStateParam): Single<GetMediaOutdateStateResult> {
        // The cached container's id feeds the remote media query, so the later steps cannot start
        // before this lookup succeeds.
        return getUsedMediaContainerInteractor.getMediaContainer(param.audiobookId)
            .flatMap { cachedMedia ->
                getMediaInteractor.getAudiobookMedia(param.audiobookId, true, cachedMedia.mediaContainerId)
                    .map { remoteMedia -> cachedMedia to remoteMedia }
            }
            .flatMap { (cachedMedia, remoteMedia) ->
                getAudiobookMediaInfosInteractor.singleOne(AudiobookMediaInfosRequest(param.audiobookId))
                    .map { filesConfig -> Triple(cachedMedia, remoteMedia, filesConfig.values.toList()) }
            }
            .flatMap { (cachedMedia, remoteMedia, audiofiles) ->
                getPlayProgressInteractor.loadPlayProgress(param.audiobookId)
                    .map { Quadruple(cachedMedia, remoteMedia, audiofiles, it) }
            }
            .map { (cachedMedia, remoteMedia, audiofiles, progressOptional) ->
                val progress = progressOptional.getOrNull()
                val progressMs = progress?.overallProgressInMs
                    ?: 0 // no progress just play from the start
                // The state stays up to date unless the two version labels differ, and equal
                // labels skip every file check.
                var mediaState = MediaSyncState.MEDIA_UP_TO_DATE
                var cachedVersion: String? = cachedMedia.mediaContainerId.label
                // The remote label comes from the same container kind as the cached one. A cached
                // container that is neither Dash nor AudioFiles yields null, which differs from
                // any non-null cached label.
                var remoteVersion: String?

                remoteVersion = when (cachedMedia) {
                    is Dash -> remoteMedia.dash?.mediaContainerId?.label
                    is AudioFiles -> remoteMedia.audioFiles?.mediaContainerId?.label
                    else -> null
                }

                if (cachedVersion != remoteVersion) {
                    val downloadedAudiofiles = audiofiles.filter { it.isDownloadedFull }

                    // no audiofile is downloaded
                    if (downloadedAudiofiles.isEmpty()) {
                        // With nothing fully downloaded, the progress position is not looked up at
                        // all.
                        mediaState = MediaSyncState.MEDIA_OUTDATED_AND_FILES_NOT_DOWNLOADED
                    } else {
                        // check whether the file the current progress points at is downloaded
                        val startingFileIndex = progressCalculator
                            .locate(cachedMedia.itemsDurationsInMs, progressMs)
                            .first

                        // The first component of locate's result, computed from the cached item
                        // durations and progressMs, is used directly as an index into audiofiles.
                        val progressFile = audiofiles[startingFileIndex]
                        // This separates progress that lands on a fully downloaded file from
                        // progress that lands on a file that must be streamed.
                        if (progressFile.isDownloadedFull) {
                            mediaState = MediaSyncState.MEDIA_OUTDATED_AND_FILES_DOWNLOADED_PROGRESS_ON_FILE
                        } else {
                            mediaState = MediaSyncState.MEDIA_OUTDATED_AND_FILES_DOWNLOADED_PROGRESS_ON_STREAM
                        }
                    }
                }

                // audiofiles and progressMs are returned in every state, with progressMs at 0 when
                // no progress was saved.
                GetMediaOutdateStateResult(param.audiobookId, mediaState, audiofiles, progressMs)
            }
    }
}
