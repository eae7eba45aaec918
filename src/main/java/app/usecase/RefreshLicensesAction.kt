/*
 * Refreshes licenses for downloaded audiobooks at most once per 12-hour window unless forced: it
 * force-fetches license info for each downloaded audiobook, renews DRM licenses for DASH media,
 * then deletes the media of audiobooks whose used license is not full. The timestamp in
 * preferences is written only when the whole chain completes, so a failed run is retried on the
 * next call.
 */
package app.usecase

import app.cache.DownloadedMediaStore
import app.ext.emptyCompletable
import app.ext.parseUrl
import app.ext.toSingleJust
import app.media3.DashId
import app.player.AppPreferences
import io.reactivex.Completable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

class RefreshLicensesAction(
    private val downloadedMediaStore: DownloadedMediaStore,
    private val getAudiobookLicenseInfoInteractor: GetAudiobookLicenseInfoInteractor,
    private val refreshDrmLicenseInteractor: QueueDownloadAudiobooksMediaUseCase,
    private val cachePrefs: AppPreferences,
    private val deleteAudiobooksMediaInteractor: OtherParamsInteractor
) : ProductCache {

    override fun completeOne(param: RefreshDownloadedLicensesParam): Completable {
        // Strictly greater: with the last refresh 13 hours ago the check passes, at exactly 12
        // hours it does not.
        val isTimeToCheckLicenses = System.currentTimeMillis() - cachePrefs.lastLicensesRefreshInMs > TimeUnit.HOURS.toMillis(12)

        return if (param.forceRefresh || isTimeToCheckLicenses) {
            refreshLicenses()
        } else {
            emptyCompletable()
        }
    }

    fun refreshLicenses(): Completable {
        return Single.fromCallable { loadDownloadedIds() }
            .flatMap { (audiobookIds, refreshLicenseIds) ->
                val params = audiobookIds.map { GetAudiobookLicenseInfoParam(audiobookId = it, forceRefresh = true) }
                // The DASH ids are carried alongside the results so the next step can renew their
                // licenses.
                getAudiobookLicenseInfoInteractor.singleAll(params).map { it to refreshLicenseIds }
            }
            .flatMap { (licenseInfos, refreshLicenseIds) ->
                refreshDrmLicenseInteractor
                    .completeAll(refreshLicenseIds.map { RefreshLicenseAudiobookParam(audiobookId = it) })
                    .andThen(licenseInfos.toSingleJust())
            }.flatMapCompletable { result ->
                val params =
                    result.filter { !it.audiobookUsedLicenseType.isFull() }.map { DeleteAudiobooksMediaParam(it.audiobookId, false, null) }

                deleteAudiobooksMediaInteractor.completeAll(params)
            }
            .doOnComplete {
                // Stored as the start of the next 12-hour window checked in completeOne.
                cachePrefs.lastLicensesRefreshInMs = System.currentTimeMillis()
            }
    }

    private fun loadDownloadedIds(): Pair<List<String>, List<String>> {
        val downloadedUris = downloadedMediaStore.getAll()
            .mapNotNull { it.mediaUri.parseUrl() }
        // Audiobook ids come from each parsed URI's host, deduplicated; URIs that fail to parse
        // were already dropped by mapNotNull.
        val audiobookIds = downloadedUris.map { it.host }.distinct()
        val refreshLicenseIds = downloadedUris.filterIsInstance<DashId>().map { it.dashId }

        return audiobookIds to refreshLicenseIds
    }
}
