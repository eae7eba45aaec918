/*
 * Supplies MediaDrm callbacks: a network-backed LicenseRequestCallback bound to one key ID and
 * sharing the injected HTTP factory and license query, or a LocalMediaDrmCallback built from a
 * fixed empty byte array for sessions that do not reach a server.
 */
package drm

import app.usecase.NetworkDiagnosticQuery
import com.google.android.exoplayer2.drm.LocalMediaDrmCallback
import com.google.android.exoplayer2.drm.MediaDrmCallback
import com.google.android.exoplayer2.upstream.HttpDataSource

class DefaultMediaDrmCallbackProvider(
    private val httpDataSourceFactory: HttpDataSource.Factory,
    private val requestDrmLicenseInteractor: NetworkDiagnosticQuery
) : MediaDrmCallbackProvider {

    override fun createMediaDrmCallback(keyId: String): MediaDrmCallback {
        return LicenseRequestCallback(keyId, httpDataSourceFactory, requestDrmLicenseInteractor)
    }

    override fun createLocalMediaDrmCallback(): MediaDrmCallback {
        return LocalMediaDrmCallback(byteArrayOf())
    }

}
