/*
 * Turns stored media ids into playable or downloadable sources. An audio id is looked up in the
 * audio file store, and one of its links is passed through resolveAudiobookUrl to get an expirable
 * URL. A dash id is looked up in the dash store. A full license of a Widevine-protected entry
 * fetches a DRM license and yields a licensed type, and every other case yields a plain manifest
 * type.
 */
package app.media

import app.cache.AudioFileStore
import app.cache.DashStore
import app.media3.AudioFileId
import app.media3.DashId
import app.model.RefreshMode
import app.usecase.GetDrmLicenseInteractor
import app.usecase.PlayerSettingsRepository
import app.usecase.fetchDrmLicense
import app.usecase.resolveAudiobookUrl
import io.reactivex.Single

class MediaUrlResolver(
    private val resolveExpirableUrlSafelyInteractor: PlayerSettingsRepository,
    private val getDrmLicenseInteractor: GetDrmLicenseInteractor,
    private val audioFileStore: AudioFileStore,
    private val dashStore: DashStore
) : PlaybackResolver {

    override fun resolveAudio(audioFileId: AudioFileId, resolveType: ResolveType2): Single<ExpirableUrlResolveType> =
        audioFileStore.getAsync(audioFileId.audioFileId)
            .flatMap {
                val audioFile = it.requirePresent()
                // The downloader resolves the file link and the player resolves the stream link,
                // and both use the id's host.
                when (resolveType) {
                    ResolveType2.FOR_DOWNLOADER -> resolveExpirableUrlSafelyInteractor.resolveAudiobookUrl(
                        audioFileId.host,
                        audioFile.linkFile
                    )
                    ResolveType2.FOR_PLAYER -> resolveExpirableUrlSafelyInteractor.resolveAudiobookUrl(
                        audioFileId.host,
                        audioFile.linkStream
                    )
                }
            }
            .map { ExpirableUrlResolveType(it) }

    override fun resolveDash(dashId: DashId, isFullLicense: Boolean): Single<DashResolveType> {
        return dashStore.getAsync(dashId.dashId).map { it.value }
            .flatMap {
                // Without a full license only the sample URL is used, and it never goes to DRM
                // resolution, even when the entry is marked Widevine-protected.
                val url = if (isFullLicense) it.url else it.sampleUrl
                when {
                    isFullLicense && it.isUrlWidevineProtected ->
                        resolveDrmMedia(url, it.keyId)
                    else ->
                        createDashMedia(url)
                }

            }
    }

    fun createDashMedia(manifestUrl: String): Single<DashManifestType> {
        return Single.fromCallable { DashManifestType(manifestUrl) }
    }

    fun resolveDrmMedia(manifestUrl: String, keyId: String): Single<DashLicensedType> {
        // Each fetch passes RefreshMode.NONE, and the returned key id and offline key set id are
        // kept together with the manifest URL.
        return getDrmLicenseInteractor.fetchDrmLicense(manifestUrl, keyId, RefreshMode.NONE)
            .map { DashLicensedType(manifestUrl, it.keyId, it.offlineLicenseKeySetId) }
    }
}
