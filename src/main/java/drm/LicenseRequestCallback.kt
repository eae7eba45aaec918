/*
 * Serves ExoPlayer's license and provisioning requests for one key ID. Key requests bypass HTTP
 * here and go through the injected license query, blocking until it returns; provisioning requests
 * are POSTed to the platform's default URL by fetchWithRedirects, which follows 307 and 308
 * responses by hand using the Location header.
 */
package drm

import android.net.Uri
import app.usecase.NetworkDiagnosticQuery
import app.usecase.RequestDrmLicenseParam
import app.usecase.DrmLicenseResponse
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.DataSourceInputStream
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.util.Util
import diagnostics.ErrorReporter
import timber.log.Timber
import java.util.UUID

class LicenseRequestCallback(
    private val keyId: String,
    private val httpDataSourceFactory: HttpDataSource.Factory,
    private val requestDrmLicenseInteractor: NetworkDiagnosticQuery
) : MediaDrmCallback {

    companion object {
        /**
         * Upper bound on the redirects fetchWithRedirects follows by hand.
         */
        private const val MAX_MANUAL_REDIRECTS = 5
    }

    private fun fetchWithRedirects(url: String): ByteArray {
        var location: String? = url
        // One data source serves every attempt; each attempt opens its own stream over it.
        val dataSource = httpDataSourceFactory.createDataSource()
        var totalRedirects = 0

        do {
            val dataSpec = DataSpec(
                Uri.parse(location),
                DataSpec.HTTP_METHOD_POST,
                null,
                0,
                0,
                C.LENGTH_UNSET.toLong(),
                null,
                DataSpec.FLAG_ALLOW_GZIP
            )
            val input = DataSourceInputStream(dataSource, dataSpec)
            try {
                return Util.toByteArray(input)
            } catch (e: HttpDataSource.InvalidResponseCodeException) {
                ErrorReporter.recordError(e, "DRM: executePost error")
                if (Timber.treeCount > 0) {
                    Timber.e(e, "DRM: executePost error")
                }

                val responseCode = e.responseCode
                // The counter only rises for 307 or 308 because && short-circuits; it compares the
                // old value, so counts 0 to 4 follow a redirect and the sixth redirect response is
                // rethrown.
                val manualRedirect = (responseCode == 307 || responseCode == 308
                    ) && totalRedirects++ < MAX_MANUAL_REDIRECTS
                location = if (manualRedirect) getRedirectLocation(e) else null

                if (location == null) throw e
            } finally {
                // Runs on both the returning and the retrying path, so each attempt's stream is
                // closed before the next one opens.
                Util.closeQuietly(input)
            }
        } while (true)
    }

    private fun getRedirectLocation(exception: HttpDataSource.InvalidResponseCodeException): String? {
        val headerFields = exception.headerFields
        // Takes the first Location value; an absent header yields null, which makes the caller
        // rethrow the original error.
        return headerFields["Location"]?.get(0)
    }

    override fun executeKeyRequest(uuid: UUID, request: ExoMediaDrm.KeyRequest): ByteArray {
        if (Timber.treeCount > 0) {
            Timber.i("DRM: executeKeyRequest Executing license request [keyId: $keyId]")
        }

        val data = request.data
        val requestParam = RequestDrmLicenseParam(keyId, data)
        // blockingGet holds the calling thread until the query emits and throws its errors here;
        // the result is cast to DrmLicenseResponse, so any other type throws ClassCastException.
        val drmLicenseResponse =
            requestDrmLicenseInteractor.singleOne(requestParam).blockingGet() as DrmLicenseResponse

        return drmLicenseResponse.license
    }

    override fun executeProvisionRequest(
        uuid: UUID,
        request: ExoMediaDrm.ProvisionRequest
    ): ByteArray {
        // The request data is decoded with the default charset and appended as a query parameter.
        val url = request.defaultUrl + "&signedRequest=" + String(request.data)
        if (Timber.treeCount > 0) {
            Timber.i("DRM: executeProvisionRequest Requesting provision [url: $url]")
        }

        return fetchWithRedirects(url)
    }

}
