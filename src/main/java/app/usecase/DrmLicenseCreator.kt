/*
 * Refreshes the offline DRM license for one audiobook. It looks up the stored dash entry by
 * audiobook id, then requests a license for that entry's manifest URL and key id in FOR_OFFLINE
 * mode.
 */
package app.usecase

import app.cache.DashStore
import app.ext.unwrapOptionalSingle
import app.model.RefreshMode
import io.reactivex.Completable

class DrmLicenseCreator(
    private val dashStore: DashStore,
    private val getDrmLicenseInteractor: GetDrmLicenseInteractor
) : QueueDownloadAudiobooksMediaUseCase {

    override fun completeOne(param: RefreshLicenseAudiobookParam): Completable =
        dashStore.getAsync(param.audiobookId)
            .unwrapOptionalSingle()
            .flatMap { dash ->
                getDrmLicenseInteractor.fetchDrmLicense(
                    manifestUrl = dash.url,
                    keyId = dash.keyId,
                    drmLicenseRefreshType = RefreshMode.FOR_OFFLINE
                )
            }
            .ignoreElement()
}
