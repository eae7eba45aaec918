/*
 * Builds a MediaInfoMap for audiobooks whose downloads are not finished yet. Each unfinished
 * download request id is parsed as a URL and its host is taken as an audiobook id. Those ids
 * become AudiobookMediaInfosRequest values that are fetched together, and the maps that come back
 * are flattened into one DownloadMediaMap. That map also receives the schedulers, the cache
 * directories and the download-info change source.
 */
package app.usecase

import app.download.MediaDownloadInfoEvent
import app.download2.DownloadMediaMap
import app.download2.MediaInfoMap
import app.ext.parseUrlNonNull
import app.media.DownloadRepository
import app.notification.base.SchedulersProvider
import app.state.ValueSource
import storage.cache.CacheDirectories
import io.reactivex.Single

class AudiobookDownloadInfoSource(private val schedulersProvider: SchedulersProvider,
                                  private val exoDownloadIndexWrapper: DownloadRepository,
                                  private val getAudiobooksMediaInfosInteractor: LangsRepository,
                                  private val filesManager: CacheDirectories,
                                  private val mediaDownloadInfoChanged: ValueSource<MediaDownloadInfoEvent>) : GetSubscriptionUseCase {
    /**
     * Duplicates are kept, so two unfinished downloads with the same host give two equal ids and
     * two requests. An id that fails to parse throws here.
     */
    private fun collectDownloadingAudiobookIds() = exoDownloadIndexWrapper.getUnfinishedDownloads()
            .map({ it.request.id })
            .map({ it.parseUrlNonNull() })
            .map({ it.host })
            .toList()

    override fun getResult(): Single<MediaInfoMap> {
        // The ids are read inside fromCallable, so they are collected only on subscription, and an
        // exception becomes an error of the returned Single.
        return Single.fromCallable(
                { -> collectDownloadingAudiobookIds() }).flatMap({ currentDownloadsAudiobookIds ->

            val mediaInfosRequests: List<AudiobookMediaInfosRequest> = currentDownloadsAudiobookIds.map(::AudiobookMediaInfosRequest)
            getAudiobooksMediaInfosInteractor.singleAll(mediaInfosRequests)
        }).map({ mediaInfosList ->
            val mediaInfos = mediaInfosList.map(MediaInfoMap::values).flatten()
            DownloadMediaMap(mediaInfos, schedulersProvider, filesManager, mediaDownloadInfoChanged)
        })
    }

}
