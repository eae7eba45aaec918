/*
 * Builds a Playlist for one audiobook by zipping four Single sources: the app config, the
 * audiobook, its media container and its license info. When the offline access check rejects the
 * config and license pair, the result fails with AudiobookOnlineValidationRequiredException.
 * Otherwise the container becomes playlist items and chapter markers. A Dash container gives one
 * item, while an AudioFiles container gives one item per file, each starting where the previous
 * one ends. The stored play progress is then mapped through ChapterLocator to a starting item
 * index and an offset inside that item.
 */
package app.usecase

import app.cache.PlayProgressStore
import app.ext.authorsLabel
import app.media3.AudioFileId
import app.media3.DashId
import app.model.AvailabilityType
import app.model.CachePolicy
import app.offline.OfflineAccess
import app.optional.Quadruple
import app.progress.ChapterLocator
import com.elnetec.data.memory.entity.AppConfig
import com.elnetec.data.memory.entity.AudioFiles
import com.elnetec.data.memory.entity.Audiobook
import com.elnetec.data.memory.entity.Dash
import com.elnetec.data.memory.entity.Marker
import com.elnetec.data.memory.entity.PlayProgress
import com.elnetec.data.memory.entity.protocol.MediaContainer
import com.elnetec.domain.error.exception.AudiobookOnlineValidationRequiredException
import playlist.Playlist
import playlist.PlaylistItem
import io.reactivex.Single

/**
 * singleOne takes a CreatePlaylistParam and emits exactly one Playlist or an error.
 */
class AudiobookPlaylistProvider(
        getAppConfigInteractor: AppConfigSource2,
        getAudiobookInteractor: AudiobookQuery,
        getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
        getUsedMediaContainerInteractor: MediaContainerCache,
        private val playProgressStore: PlayProgressStore,
        private val progressCalculator: ChapterLocator,
        private val offlineModeLicenseValidator: OfflineAccess
) : ConfirmationFlow {

    /**
     * Constructor arguments are stored under shorter names, and only these fields are used below.
     */
    private val appConfigInteractor: AppConfigSource2 = getAppConfigInteractor
    private val audiobookInteractor: AudiobookQuery = getAudiobookInteractor
    private val audiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor = getAudiobookLicenseInfoInteractor
    private val usedMediaContainerInteractor: MediaContainerCache = getUsedMediaContainerInteractor

    /**
     * Nothing runs until the returned Single is subscribed. If any of the four zipped sources
     * errors, the whole Single fails and the map block never runs.
     */
    private fun createPlaylistObservable(
            audiobookId: String,
            forceRefreshMedia: Boolean
    ): Single<Playlist> {
        return Single.zip(
                appConfigInteractor.appConfig(),

                audiobookInteractor.getAudiobook(
                        audiobookId = audiobookId
                ),

                usedMediaContainerInteractor.getMediaContainer(
                        audiobookId = audiobookId,
                        cacheControl = when (forceRefreshMedia) {
                            // A true forceRefreshMedia skips any cached container, while false
                            // lets the cache answer first.
                            true -> CachePolicy.FORCE_NETWORK
                            false -> CachePolicy.CACHE_OR_NETWORK
                        }
                ),

                audiobookLicenseInfoInteractor.getAudiobookLicenseInfo(
                        audiobookId = audiobookId
                ),

                Companion::combineInputs
        ).map { (appConfig, audiobook, mediaContainer, audiobookLicenseInfo) ->
            if (offlineModeLicenseValidator.isAvailableOffline(appConfig, audiobookLicenseInfo).not()) {
                // This is thrown inside map, so subscribers receive it as onError before any
                // playlist work is done.
                throw AudiobookOnlineValidationRequiredException()
            }

            // With a full license every marker is listenable, whatever its start time.
            val isFullLicense = audiobookLicenseInfo.audiobookUsedLicenseType.isFull()
            // This is null when no progress is stored, and buildPlaylist then starts at overall
            // time 0.
            val playProgress = playProgressStore[audiobookId]

            val playlistItems = createPlaylistItems(
                    audiobookId = audiobookId,
                    mediaContainer = mediaContainer
            )

            val markers = createMarkers(
                    mediaContainer = mediaContainer,
                    isFullLicense = isFullLicense
            )
            // The container id becomes the Playlist's mediaVersion.
            val mediaVersion = mediaContainer.mediaContainerId.label
            // Intro and outro bounds may be null and are passed to the Playlist unchanged.
            val introStopAt = mediaContainer.introStopsAtInMs
            val outroStartsAt = mediaContainer.outroStartsAtInMs

            buildPlaylist(
                    audiobook = audiobook,
                    playlistItems = playlistItems,
                    mediaVersion = mediaVersion,
                    markers = markers,
                    sampleDurationInMs = mediaContainer.sampleDurationInMs,
                    licenseType = audiobookLicenseInfo.audiobookUsedLicenseType,
                    introStopsAtMs = introStopAt,
                    outroStartsAtMs = outroStartsAt,
                    playProgress = playProgress
            )
        }
    }

    /**
     * Each item's overallStartTimeInMs is the previous item's overallEndTimeInMs, which places the
     * files end to end on one shared timeline.
     */
    private fun createAudioFileItems(
            audiobookId: String,
            audioFiles: AudioFiles
    ): List<PlaylistItem> {

        // A null items list throws NullPointerException here, and the zipped Single reports it as
        // an error.
        return arrayListOf<PlaylistItem>().also { result ->
            audioFiles.items!!.forEachIndexed { index, audioFileItem ->
                val startTime = when (index) {
                    // Only the first item starts at 0. Items are added in index order, so
                    // result[index - 1] always exists for later ones.
                    0 -> 0
                    else -> result[index - 1].overallEndTimeInMs
                }
                result.add(
                        PlaylistItem(
                                index = index,
                                mediaUri = AudioFileId(
                                        audiobookId = audiobookId,
                                        audioFilesId = audioFiles.id,
                                        audioFileId = audioFileItem.id
                                ).url,
                                durationInMs = audioFileItem.durationInMs.toInt(),
                                overallStartTimeInMs = startTime
                        )
                )
            }
        }

    }

    /**
     * Markers follow the table of contents, not the file boundaries. A marker is listenable when
     * it starts before the sample duration or the license is full. For example, with
     * sampleDurationInMs 300000, a marker starting at 0 is listenable and one starting at 300000
     * is not, unless the license is full.
     */
    private fun createAudioFileMarkers(audioFiles: AudioFiles, isFullLicense: Boolean): List<Marker> {
        return arrayListOf<Marker>().also { markersResult ->
            val maxAllowedDurationInMs = audioFiles.sampleDurationInMs
            // Marker start times chain the same way as playlist items: each starts at the previous
            // marker's overallEndTimeInMs.
            audioFiles.tocItems.forEachIndexed { index, item ->
                val startTime = when (index) {
                    0 -> 0
                    else -> markersResult[index - 1].overallEndTimeInMs
                }
                markersResult.add(
                        Marker(
                                index = index,
                                title = item.title,
                                durationInMs = item.durationInMs.toInt(),
                                overallStartTimeInMs = startTime,
                                isListenable = startTime < maxAllowedDurationInMs || isFullLicense
                        )
                )
            }
        }

    }

    /**
     * A Dash container is played as one stream, so the list holds a single item at index 0
     * starting at 0, with its length taken from declaredDurationInMs.
     */
    private fun createDashPlaylistItems(audiobookId: String, dash: Dash): List<PlaylistItem> {
        return arrayListOf<PlaylistItem>().also { result ->
            val audioFileId = DashId(
                    audiobookId = audiobookId,
                    dashId = dash.id
            )
            result.add(
                    PlaylistItem(
                            index = 0,
                            mediaUri = audioFileId.url,
                            durationInMs = dash.declaredDurationInMs.toInt(),
                            overallStartTimeInMs = 0
                    )
            )
        }
    }

    /**
     * This uses the same chaining and listenability rule as the AudioFiles markers, with the Dash
     * container's own sampleDurationInMs.
     */
    private fun createDashMarkers(dash: Dash, isFullLicense: Boolean): List<Marker> {
        return arrayListOf<Marker>().also { markersResult ->
            val maxAllowedDurationInMs = dash.sampleDurationInMs
            dash.tocItems.forEachIndexed { index, item ->
                val startTime = when (index) {
                    0 -> 0
                    else -> markersResult[index - 1].overallEndTimeInMs
                }
                markersResult.add(
                        Marker(
                                index = index,
                                title = item.title,
                                durationInMs = item.durationInMs.toInt(),
                                overallStartTimeInMs = startTime,
                                isListenable = startTime < maxAllowedDurationInMs || isFullLicense
                        )
                )
            }
        }
    }

    /**
     * The concrete container type selects the builder. Any type other than Dash or AudioFiles
     * throws IllegalStateException, which fails the Single.
     */
    private fun createMarkers(mediaContainer: MediaContainer, isFullLicense: Boolean): List<Marker> {
        return when (mediaContainer) {
            is Dash -> createDashMarkers(mediaContainer, isFullLicense)
            is AudioFiles -> createAudioFileMarkers(mediaContainer, isFullLicense)
            else -> error("Unrecognized MediaContainer $mediaContainer")
        }

    }

    /**
     * This dispatches on the container type in the same way as createMarkers, and the same error
     * applies to unknown types.
     */
    private fun createPlaylistItems(audiobookId: String, mediaContainer: MediaContainer) = when (
            mediaContainer) {
        is Dash -> createDashPlaylistItems(audiobookId, mediaContainer)
        is AudioFiles -> createAudioFileItems(audiobookId, mediaContainer)
        else -> error("Unrecognized MediaContainer $mediaContainer")
    }

    private fun buildPlaylist(
            audiobook: Audiobook,
            playlistItems: List<PlaylistItem>,
            mediaVersion: String,
            markers: List<Marker>,
            sampleDurationInMs: Int,
            licenseType: AvailabilityType,
            introStopsAtMs: Int?,
            outroStartsAtMs: Int?,
            playProgress: PlayProgress?
    ): Playlist {
        // Only the per-item durations are needed to turn an overall position into an item index
        // and an offset.
        val playlistDurations = playlistItems.map { it.durationInMs }

        // With no stored progress the position is 0, so playback starts at the beginning of the
        // first item.
        val startTrackTime = playProgress?.overallProgressInMs ?: 0
        // locate turns the overall millisecond position into an item index and a position inside
        // that item. Both are narrowed with toInt below.
        val (startTrackIndex, startTrackPositionTime) = progressCalculator.locate(
                ArrayList(playlistDurations),
                startTrackTime
        )

        // isReducedToOutdatedItems is always false here.
        return Playlist(
                audiobookId = audiobook.id,
                items = playlistItems,
                mediaVersion = mediaVersion,
                markers = markers,
                author = audiobook.authorsLabel(),
                title = audiobook.name,
                currItemIndex = startTrackIndex.toInt(),
                currItemProgressInMs = startTrackPositionTime.toInt(),
                coverImgUrl = audiobook.imageUrl,
                sampleDurationInMs = sampleDurationInMs,
                licenseType = licenseType,
                isReducedToOutdatedItems = false,
                introStopsAtMs = introStopsAtMs,
                outroStartsAtMs = outroStartsAtMs,
                alert = audiobook.alert
        )
    }

    /**
     * The parameter fields are passed straight through, so each subscription rebuilds the playlist
     * from its four sources.
     */
    override fun singleOne(param: CreatePlaylistParam): Single<Playlist> {
        return createPlaylistObservable(param.audiobookId, param.forceRefreshMedia)
    }

    companion object {
        /**
         * This is the zip combiner. It packs the four results into a Quadruple so the map lambda
         * can destructure them in this order.
         */
        private fun combineInputs(
                appConfig: AppConfig,
                audiobook: Audiobook,
                mediaContainer: MediaContainer,
                audiobookLicenseInfo: AudiobookLicenseInfo
        ) = Quadruple(appConfig, audiobook, mediaContainer, audiobookLicenseInfo)
    }
}
