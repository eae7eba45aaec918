/*
 * Converts a denied license request into LicenseRequestDeniedException and reacts to it on the UI
 * and DRM side before re-emitting it. A RetrofitException with status 400 and message "License
 * denied" is wrapped and the host view's progress is hidden. The DRM session manager factory then
 * gets the new exception, and anything else passes through unchanged.
 */
package app.audiobook.errors

import api.hasErrorMessage
import api.hasStatusCode
import app.dialogs.HostView
import com.elnetec.data.api.adapter.RetrofitException
import com.elnetec.domain.error.exception.LicenseRequestDeniedException
import drm.DrmSessionManagerFactory
import io.reactivex.Single
import io.reactivex.SingleTransformer

class LicenseTransformer(
    private val dialogNavigator: HostView,
    private val drmSecurityLevelFixer: DrmSessionManagerFactory
) : LicenseTransformerFactory {

    override fun <T> forLicense() = SingleTransformer<T, T> { upstream ->
        upstream.onErrorResumeNext {
            var transformedException = it
            if (it is RetrofitException) {
                // The license request was denied: hide the progress and let the DRM fixer react to it
                if (it.hasStatusCode(400) && it.hasErrorMessage("License denied")) {
                    transformedException = LicenseRequestDeniedException(it)
                    dialogNavigator.hideProgress()
                    // This call receives the wrapped exception, not the raw RetrofitException.
                    drmSecurityLevelFixer.handleError(transformedException)
                }
            }
            Single.error<T>(transformedException)
        }
    }
}
