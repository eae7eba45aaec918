/*
 * Fetches a DRM license. The raw request bytes are Base64-encoded and sent with the key id, and
 * the Base64 license in the reply is decoded back into bytes. The resulting Single then passes
 * through the transformer supplied by the injected factory.
 */
package app.usecase

import android.util.Base64
import app.audiobook.errors.LicenseTransformerFactory
import app.platform.FeatureFlags
import com.elnetec.data.api.model.ApiDrmLicense
import app.api.MainApiService
import timber.log.Timber
import io.reactivex.Single

/**
 * Interactor for fetching Drm License.
 */

class DrmLicenseRequester(
    private val mainApiService: MainApiService,
    private val drmLicenseRequestDeniedProxy: LicenseTransformerFactory
) : NetworkDiagnosticQuery {

    object LicenseMapper : (ApiDrmLicense) -> DrmLicenseResponse {
        override fun invoke(it: ApiDrmLicense) =
            Base64.decode(it.license, Base64.DEFAULT).apply {
                val log = Timber.Forest
                // The log line is built only when a Timber tree is planted.
                if (log.treeCount > 0) {
                    log.d("DRM: Gained license [license: $this]")
                }
            }.let {
                DrmLicenseResponse(it)
            }
    }

    override fun singleOne(param: RequestDrmLicenseParam): Single<DrmLicenseResponse> {
        // NO_WRAP keeps the encoded request on one line, with no newline breaks.
        val licenseRequestBase64 = Base64.encodeToString(param.licenseRequest, Base64.NO_WRAP)

        val log = Timber.Forest
        if (log.treeCount > 0) {
            log.d("DRM: Requesting license [licenseRequestBase64: $licenseRequestBase64]")
        }
        return mainApiService
            .requestDrmLicense(param.keyId, licenseRequestBase64, FeatureFlags.instance.nullableValue)
            .map(LicenseMapper::invoke)
            .compose(drmLicenseRequestDeniedProxy.forLicense())
    }
}
