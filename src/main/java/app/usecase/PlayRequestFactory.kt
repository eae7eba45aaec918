/*
 * Builds the MediaRequest a player should use for a media URI, preferring a completed local
 * download and otherwise streaming. singleOne parses the URI into a StreamSource and asks
 * createOfflinePlayRequest for an optional offline request. If there is none, it falls back to
 * checkWifiAndResolve. That method blocks streaming when the download setting forbids it without
 * Wi-Fi, and otherwise resolves an online URL through the resolver. Offline lookups read the
 * download index, the DASH store and the DRM licence cache synchronously inside
 * Single.fromCallable. Wi-Fi and offline-mode failures are also reported to the dialog navigator
 * as they pass through.
 */
package app.usecase

import app.cache.DashStore
import app.cache.DownloadedMediaStore
import app.cache.DrmLicenseCache
import app.dialogs.HostView
import app.download.DownloadConnectionSource
import app.download2.DownloadPermission
import app.ext.parseUrlNonNull
import app.ext.toSingleJust
import app.media.DashLicensedType
import app.media.DashManifestType
import app.media.DownloadRepository
import app.media.PlaybackResolver
import app.media.ResolveType2
import app.media.source.MediaRequest
import app.media3.AudioFileId
import app.media3.DashId
import app.media3.StreamSource
import app.optional.Optional
import app.optional.empty
import app.optional.toOptional
import app.player.PlayerState
import com.elnetec.domain.error.exception.OfflineModeException
import com.elnetec.domain.error.exception.StreamingWaitsForWifiException
import com.elnetec.presentation.common.base.host.enums.ContentState
import io.reactivex.Completable
import io.reactivex.Single

class PlayRequestFactory(
    private val downloadedMediaStore: DownloadedMediaStore,
    private val downloadEnvironmentManager: DownloadConnectionSource,
    private val drmLicenseStore: DrmLicenseCache,
    private val appPrefs: PlayerState,
    private val dashStore: DashStore,
    private val exoDownloadIndexWrapper: DownloadRepository,
    private val mediaUrlResolver: PlaybackResolver,
    private val dialogNavigator: HostView

) : CatalogQuery {

    override fun singleOne(param: GetPlayRequestParam): Single<MediaRequest> = when {
        else -> {
            // Parsing runs when singleOne is called, so anything it throws reaches the caller
            // directly rather than through the returned Single.
            val mediaId = param.mediaUri.parseUrlNonNull()
            // Errors from any stage, including the resolver, go through the doOnError below. It
            // reacts only to the Wi-Fi and offline-mode exceptions and still lets every error
            // reach the subscriber.
            createOfflinePlayRequest(mediaId, param.isFullLicense)
                .flatMap { optionalOfflinePlayRequest ->
                    when {
                        // A local copy is tried first. Because of this order, downloaded media
                        // still plays while offline mode is on.
                        optionalOfflinePlayRequest.isPresent -> {
                            // requirePresent cannot fail here because the isPresent check on this
                            // branch guarantees a value.
                            optionalOfflinePlayRequest.requirePresent().toSingleJust()
                        }
                        // With offline mode on and no local copy, this fails instead of
                        // streaming, and doOnError shows OFFLINE_MODE_IS_ON.
                        appPrefs.isOffline() -> {
                            Single.error(OfflineModeException())
                        }
                        else -> {
                            // Reached only with no usable local copy and offline mode off.
                            checkWifiAndResolve(mediaId, param.isFullLicense)
                        }
                    }
                }
                .doOnError { e ->
                    when (e) {
                        is StreamingWaitsForWifiException -> dialogNavigator.hideEmpty()
                        is OfflineModeException -> dialogNavigator.showContentState(
                            ContentState.OFFLINE_MODE_IS_ON
                        )
                    }
                }
        }
    }

    /**
     * The when has no else branch, so it compiles only because AudioFileId and DashId cover every
     * StreamSource.
     */
    private fun resolveMediaRequest(
        mediaId: StreamSource,
        isFullLicense: Boolean
    ): Single<MediaRequest> {
        return when (mediaId) {
            is AudioFileId -> resolveAudioFileUrl(mediaId)
            is DashId -> resolveDashUrl(mediaId, isFullLicense)
        }
    }

    private fun checkWifiAndResolve(
        mediaId: StreamSource,
        isFullLicense: Boolean
    ): Single<MediaRequest> {
        // fromCallable runs the Wi-Fi check at subscription time. A thrown
        // StreamingWaitsForWifiException becomes an error, and andThen then never subscribes to
        // the Single built by resolveMediaRequest.
        return Completable
            .fromCallable { checkStreamingWifi() }
            .andThen(resolveMediaRequest(mediaId, isFullLicense))
    }

    private fun checkStreamingWifi() {
        // Only NOT_ALLOWED_NO_WIFI blocks streaming; every other DownloadPermission value lets it
        // proceed.
        when (downloadEnvironmentManager.getSettings()) {
            DownloadPermission.NOT_ALLOWED_NO_WIFI -> {
                throw StreamingWaitsForWifiException()
            }
            else -> Unit
        }
    }

    private fun resolveAudioFileUrl(audioFileId: AudioFileId): Single<MediaRequest> {
        // The resolver is asked with FOR_PLAYER, and the returned expirableUrl becomes an
        // OnlineMediaRequest.
        return mediaUrlResolver
            .resolveAudio(audioFileId, ResolveType2.FOR_PLAYER)
            .map { audioFileAvailableMedia ->
                MediaRequest.OnlineMediaRequest(
                    mediaId = audioFileId, expirableUrl = audioFileAvailableMedia.expirableUrl
                )
            }
    }

    private fun resolveDashUrl(dashId: DashId, isFullLicense: Boolean): Single<MediaRequest> {
        // A licensed result carries the manifest URL, key id and offline licence key set id into a
        // Widevine request. A plain manifest result gives an unencrypted request.
        return mediaUrlResolver
            .resolveDash(dashId, isFullLicense)
            .map { dashResolveType ->
                when (dashResolveType) {
                    is DashLicensedType -> MediaRequest.OnlineDashWidevineRequest(
                        mediaId = dashId,
                        manifestUrl = dashResolveType.manifestUrl,
                        keyId = dashResolveType.keyId,
                        offlineLicenseKeySetId = dashResolveType.offlineLicenseKeySetId
                    )
                    is DashManifestType -> MediaRequest.OnlineDashUnencryptedRequest(
                        mediaId = dashId, manifestUrl = dashResolveType.manifestUrl
                    )
                }
            }
    }

    private fun findOfflineAudioFile(audioFileId: AudioFileId): Optional<MediaRequest> {
        // The completed download is looked up by the audio file's URL. Null means no finished
        // download and yields an empty Optional.
        return exoDownloadIndexWrapper
            .getCompletedDownload(audioFileId.url)
            ?.let { download ->
                MediaRequest.OfflineMediaRequest(audioFileId, download.request).toOptional()
            } ?: empty<MediaRequest>()
    }

    private fun createAudioFileRequest(audioFileId: AudioFileId): Single<Optional<MediaRequest>> {
        // fromCallable defers the synchronous index lookup until subscription, and anything it
        // throws becomes an error of the Single.
        return Single.fromCallable { findOfflineAudioFile(audioFileId) }
    }

    private fun findOfflineDashRequest(dashId: DashId): Optional<MediaRequest> {
        // A result needs a DashStore entry under dashId.dashId and a completed download under
        // dashId.url. Widevine-protected content also needs a cached licence under the stored
        // keyId. A miss at any step yields empty, which sends the caller to streaming or to the
        // offline-mode error.
        return dashStore
            .get(dashId.dashId)
            ?.let { dash ->
                exoDownloadIndexWrapper
                    .getCompletedDownload(dashId.url)
                    ?.let { download ->
                        when (dash.isUrlWidevineProtected) {
                            true -> {
                                // A missing licence gives null, which the outer ?: turns into
                                // empty even though the download exists.
                                drmLicenseStore
                                    .get(dash.keyId)
                                    ?.let { license ->
                                        MediaRequest.OfflineDashWidevineRequest(
                                            mediaId = dashId,
                                            downloadRequest = download.request,
                                            manifestUrl = dash.url,
                                            keyId = dash.keyId,
                                            offlineLicenseKeySetId = license.offlineLicenseKeySetId
                                        ).toOptional()
                                    }
                            }
                            // Unencrypted content skips the licence cache entirely.
                            false -> {
                                MediaRequest.OfflineDashUnencryptedRequest(dashId, download.request)
                                    .toOptional()
                            }
                        }
                    }
            } ?: empty<MediaRequest>()
    }

    private fun createDashRequest(dashId: DashId): Single<Optional<MediaRequest>> {
        // Defers the store, index and licence reads until subscription, like
        // createAudioFileRequest.
        return Single.fromCallable { findOfflineDashRequest(dashId) }
    }

    // Offline playback is only looked up for a full licence
    private fun createOfflinePlayRequest(
        mediaId: StreamSource,
        isFullLicense: Boolean
    ): Single<Optional<MediaRequest>> = when {
        // Without a full licence downloads are never used. The empty result leads to streaming, or
        // to OfflineModeException when offline mode is on.
        !isFullLicense -> {
            // No store or index is touched on this path.
            empty<MediaRequest>().toSingleJust()
        }
        else -> {
            when (mediaId) {
                is DashId -> createDashRequest(mediaId)
                is AudioFileId -> createAudioFileRequest(mediaId)
            }
        }
    }
}
