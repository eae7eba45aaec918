package app.usecase

import app.cache.DashStore
import app.ext.unwrapOptionalSingle
import app.model.RefreshMode
import yd.Completable

class DrmLicenseCreator(
    private val dashStore: DashStore,
    private val getDrmLicenseInteractor: GetDrmLicenseInteractor
) : QueueDownloadAudiobooksMediaUseCase {

    /**
     * Only completion or failure matters here. The fetched license value is discarded, and
     * FOR_OFFLINE is always requested for the stored dash.
     */
    override fun create(param: DrmLicenseRequest): Completable =
        dashStore.getDash(param.id)
            .unwrapOptionalSingle()
            .flatMap { dash ->
                getDrmLicenseInteractor.fetchDrmLicense(
                    url = dash.url,
                    keyId = dash.keyId,
                    refreshMode = RefreshMode.FOR_OFFLINE
                )
            }
            .ignoreElement()
}
