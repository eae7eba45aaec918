/*
 * Resolves an offline DRM license for a key id by reading the cache first and downloading a new
 * license when needed. A cached license is returned only if the license source judges it still
 * valid. Otherwise three blocking steps run in order: load the DASH manifest, read the DRM-bearing
 * format from its first period, then ask the license source for an offline key set id. A
 * successful download is logged to the tracker and stored in the cache under its key id. The
 * FORCE_L3 setting is passed through every license call.
 */
package app.usecase

import android.net.Uri
import app.cache.DrmLicenseCache
import app.ext.toSingleJust
import app.media.LicenseSource
import app.model.DrmSecurityLevel
import app.model.RefreshMode
import app.optional.getOrNull
import app.player.PlayerState
import app.view.BrowseView
import com.elnetec.data.memory.entity.DrmLicense
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.source.dash.DashUtil
import com.google.android.exoplayer2.source.dash.manifest.DashManifest
import com.google.android.exoplayer2.upstream.HttpDataSource
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import timber.log.Timber

class DrmLicenseLoader(
    private val drmLicenseStore: DrmLicenseCache,
    private val appPrefs: PlayerState,
    private val appTracker: BrowseView,
    private val httpDataSourceFactory: HttpDataSource.Factory,
    private val exoOfflineLicenseHelperWrapper: LicenseSource
) : GetDrmLicenseInteractor {

    override fun singleOne(param: GetDrmLicenseParam): Single<DrmLicense> {
        // The cache lookup always runs, but its optional result is only consulted after the
        // force-refresh check below.
        return drmLicenseStore.getAsync(param.keyId)
            .flatMap {
                // Settings are read on each request, so a changed security level applies from the
                // next call.
                val drmSecurityLevel = appPrefs.getSettings();
                val forceRefresh = param.drmLicenseRefreshType == RefreshMode.FORCE_REFRESH
                val forceDrmL3 = drmSecurityLevel == DrmSecurityLevel.FORCE_L3
                if (forceRefresh) {
                    // The tree-count guard skips building the log string when no logging tree is
                    // planted.
                    if (Timber.treeCount > 0) {
                        Timber.d("DRM: License refreshed [forceRefresh $forceRefresh] [forceDrmL3 $forceDrmL3]")
                    }
                    // FORCE_REFRESH ignores any cached license, even a valid one.
                    return@flatMap downloadAndCacheLicense(param.manifestUrl, param.keyId, forceDrmL3)
                }

                val drmLicense = it.getOrNull()
                if (drmLicense != null) {
                    // FOR_OFFLINE requires at least 30 days of remaining validity (2,592,000
                    // seconds). Every other mode requires only 1 second.
                    val minimumRequiredLicenseDuration =
                        if (param.drmLicenseRefreshType == RefreshMode.FOR_OFFLINE) TimeUnit.DAYS.toSeconds(30).toInt()
                        else 1
                    val isLicenseValidByExoPlayer =
                        exoOfflineLicenseHelperWrapper.isLicenseValid(
                            drmLicense.keyId,
                            drmLicense.offlineLicenseKeySetId,
                            minimumRequiredLicenseDuration,
                            forceDrmL3
                        )

                    if (isLicenseValidByExoPlayer) {
                        if (Timber.treeCount > 0) {
                            Timber.d("DRM: License in cache found and active [isLicenseValidByExoPlayer: $isLicenseValidByExoPlayer]")
                        }
                        // A valid cached license is returned without touching the network or the
                        // cache.
                        return@flatMap drmLicense.toSingleJust()
                    } else {
                        if (Timber.treeCount > 0) {
                            Timber.d("DRM: License in cache found and expired, downloading")
                        }
                        return@flatMap downloadAndCacheLicense(param.manifestUrl, param.keyId, forceDrmL3)
                    }
                } else {
                    if (Timber.treeCount > 0) {
                        Timber.d("DRM: License in cache not found, downloading")
                    }
                    return@flatMap downloadAndCacheLicense(param.manifestUrl, param.keyId, forceDrmL3)
                }
            }
    }

    private fun createManifestData(manifestUrl: String): Single<ManifestData> {
        // fromCallable defers the blocking manifest load until subscription, and turns any
        // exception it throws into an error signal.
        return Single.fromCallable { loadManifestData(manifestUrl) }
    }

    private fun loadManifestData(manifestUrl: String): ManifestData {
        val manifest = DashUtil.loadManifest(httpDataSourceFactory.createDataSource(), Uri.parse(manifestUrl))
        return ManifestData(manifestUrl, manifest)
    }

    private fun downloadAndCacheLicense(
        manifestUrl: String,
        keyId: String,
        forceDrmL3: Boolean
    ): Single<DrmLicense> {
        if (Timber.treeCount > 0) {
            Timber.d("DRM: downloadAndCacheLicense [manifestUrl $manifestUrl] [keyId $keyId] [forceDrmL3 $forceDrmL3]")
        }
        // Each step needs the previous result: manifest, then format, then license. An error at
        // any step skips the remaining steps and the success callback.
        return createManifestData(manifestUrl)
            .flatMap { loadManifestAndFormatSingle(it) }
            .flatMap { loadLicenseFromCdm(keyId, it, forceDrmL3) }
            .doOnSuccess {
                appTracker.logDrmLicenseDownload(manifestUrl, keyId, forceDrmL3)
                // The license key id is the keyId argument, since loadLicenseFromCdm builds the
                // license with it.
                drmLicenseStore.put(it.keyId, it)
            }
    }

    private fun loadManifestAndFormatSingle(manifestData: ManifestData): Single<ManifestAndFormat> {
        return Single.fromCallable { loadFormatForManifest(manifestData) }
    }

    private fun loadFormatForManifest(manifestData: ManifestData): ManifestAndFormat {
        val dataSource = httpDataSourceFactory.createDataSource()
        // Only the first period of the manifest is used to find the DRM init data.
        val periodIndex = 0
        val format = DashUtil.loadFormatWithDrmInitData(dataSource, manifestData.manifest.getPeriod(periodIndex))
        // If no format is found, the null assertion throws. Inside fromCallable this becomes an
        // error of the returned Single.
        return ManifestAndFormat(manifestData, format!!)
    }

    data class ManifestData(
        val manifestUrl: String,
        val manifest: DashManifest
    )

    data class ManifestAndFormat(
        val manifestData: ManifestData,
        val format: Format
    )

    private fun loadLicenseFromCdm(
        keyId: String,
        manifestAndFormat: ManifestAndFormat,
        forceDrmL3: Boolean
    ): Single<DrmLicense> {
        return Single.fromCallable {
            // The returned key set id is what isLicenseValid later checks against when the license
            // is read back from the cache.
            val offlineLicenseKeySetId =
                exoOfflineLicenseHelperWrapper.downloadLicense(keyId, manifestAndFormat.format, forceDrmL3)
            DrmLicense(keyId, offlineLicenseKeySetId)
        }
    }
}
