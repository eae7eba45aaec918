/*
 * Builds ExoPlayer media sources for each path in MediaSourceFactory. Streams go through the HTTP
 * data source factory. Downloads go through one of two cache data source factories. DRM comes from
 * DrmSessionManagerProvider: clear session managers for unprotected content, Widevine ones for
 * protected content. Each Widevine manager forces L3 only when the stored DRM setting equals
 * FORCE_L3. It is then set to restore the stored key set, either for playback or for query only.
 */
package app.media3

import android.net.Uri
import app.model.DrmSecurityLevel
import app.player.PlayerState
import com.elnetec.domain.feature.firebase.FirebaseSettings
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.extractor.ExtractorsFactory
import com.google.android.exoplayer2.offline.DownloadHelper
import com.google.android.exoplayer2.offline.DownloadRequest
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.MimeTypes
import drm.DrmSessionManagerProvider
import encryption.AesKeyProvider

class MediaSourceFactoryImpl(
    private val extractorsFactory: ExtractorsFactory,
    private val httpDataSourceFactory: HttpDataSource.Factory,
    private val appPrefs: PlayerState,
    private val firebaseWrapper: FirebaseSettings,
    private val cacheDataSourceFactory: CacheDataSource.Factory,
    private val cacheDataSourceFactoryForAes: CacheDataSource.Factory,
    private val legacyEncryptedFileDataSourceFactory: AesKeyProvider,
    private val drmSessionManagerProvider: DrmSessionManagerProvider,
) : MediaSourceFactory {

    /**
     * Reads straight from the network through httpDataSourceFactory, not the cache. The container
     * format is found by extractorsFactory.
     */
    override fun createProgressiveSource(currentlyActiveUrl: String): MediaSource {
        val mediaItem = MediaItem.fromUri(Uri.parse(currentlyActiveUrl))

        return ProgressiveMediaSource.Factory(
            httpDataSourceFactory,
            extractorsFactory
        ).createMediaSource(mediaItem)
    }

    override fun createDashSource(manifestUrl: String): MediaSource {
        // Setting the MPD MIME type makes the item a DASH item even when the URL has no .mpd
        // extension.
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(manifestUrl))
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .build()

        return DashMediaSource.Factory(httpDataSourceFactory)
            .setDrmSessionManagerProvider {
                drmSessionManagerProvider.createClearSessionManager()
            }
            .createMediaSource(mediaItem)
    }

    /**
     * Streams Widevine-protected DASH, attaching the stored key set to both the media item and the
     * DRM session.
     */
    override fun createDrmSource(
        manifestUrl: String,
        keyId: String,
        offlineLicenseKeySetId: ByteArray
    ): MediaSource {
        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(manifestUrl))
            .setMimeType(MimeTypes.APPLICATION_MPD)
            .setDrmConfiguration(
                MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                    .setKeySetId(offlineLicenseKeySetId)
                    .build()
            )
            .build()

        return DashMediaSource.Factory(httpDataSourceFactory)
            .setDrmSessionManagerProvider { _ ->
                val drmSessionManager = drmSessionManagerProvider.createSessionManager(
                    keyId,
                    forceDrmL3 = appPrefs.getSettings() == DrmSecurityLevel.FORCE_L3
                )
                // The remote flag decides whether the stored license is played or only queried
                val mode = if (firebaseWrapper.isPlaybackMode()) {
                    DefaultDrmSessionManager.MODE_PLAYBACK
                } else {
                    DefaultDrmSessionManager.MODE_QUERY
                }
                // The key set must be set before the manager is returned and used, so the session
                // restores the stored license rather than requesting a new one.
                drmSessionManager.setMode(mode, offlineLicenseKeySetId)
                drmSessionManager
            }
            .createMediaSource(mediaItem)
    }

    /**
     * Reads downloaded content through the AES cache factory, with no DRM session manager set
     * here.
     */
    override fun createOfflineDefaultSource(downloadRequest: DownloadRequest): MediaSource {
        val mediaItem = downloadRequest.toMediaItem()
        return DefaultMediaSourceFactory(cacheDataSourceFactoryForAes, extractorsFactory)
            .createMediaSource(mediaItem)
    }

    override fun createOfflineLicenseSource(
        downloadRequest: DownloadRequest,
        keyId: String,
        offlineLicenseKeySetId: ByteArray
    ): MediaSource {
        val drmSessionManager = drmSessionManagerProvider.createSessionManager(
            keyId,
            forceDrmL3 = appPrefs.getSettings() == DrmSecurityLevel.FORCE_L3
        )
        // Always query mode here, unlike createDrmSource, which can choose playback mode from the
        // remote flag.
        drmSessionManager.setMode(DefaultDrmSessionManager.MODE_QUERY, offlineLicenseKeySetId)

        return DownloadHelper.createMediaSource(
            downloadRequest,
            cacheDataSourceFactory,
            drmSessionManager
        )
    }

    /**
     * Downloaded unencrypted content: read from the cache with a clear session manager.
     */
    override fun createOfflineSource(downloadRequest: DownloadRequest): MediaSource {
        val clearSessionManager = drmSessionManagerProvider.createClearSessionManager()

        return DownloadHelper.createMediaSource(
            downloadRequest,
            cacheDataSourceFactory,
            clearSessionManager
        )
    }
}
