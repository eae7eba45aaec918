/*
 * Implements LicenseSource on ExoPlayer's OfflineLicenseHelper. Each call builds a fresh helper
 * for the given key id and forceDrmL3 flag, uses it once and releases it in finally.
 * downloadLicense rethrows failures, and isLicenseValid turns any failure into false. Before that,
 * both wrap errors in a domain exception and pass it to drmSecurityLevelFixer.handleError.
 */
package app.media

import timber.log.Timber

import android.media.MediaDrm
import android.media.MediaDrmResetException
import android.os.Build

import com.elnetec.domain.error.exception.DrmLicenseDownloadException
import com.elnetec.domain.error.exception.DrmLicenseValidationException
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.drm.DrmSession
import com.google.android.exoplayer2.drm.OfflineLicenseHelper

import drm.DrmSessionManagerFactory
import drm.OfflineLicenseHelperProvider

class DrmLicenseSource(
    private val offlineLicenseHelperProvider: OfflineLicenseHelperProvider,
    private val drmSecurityLevelFixer: DrmSessionManagerFactory
) : LicenseSource {
    override fun downloadLicense(keyId: String, format: Format, forceDrmL3: Boolean): ByteArray {
        val offlineLicenseHelper = offlineLicenseHelperProvider.createOfflineLicenseHelper(keyId, forceDrmL3)
        try {
            // A message is logged only when at least one Timber tree is planted, so the string is
            // not built otherwise.
            val tree = Timber
            if (tree.treeCount > 0) {
                tree.i("downloadLicense [keyId $keyId] [forceDrmL3 $forceDrmL3]")
            }
            return offlineLicenseHelper.downloadLicense(format)
        } catch (e: Exception) {
            // Only DRM session, MediaDrm state and reset errors are reported; other exceptions are
            // rethrown without reporting.
            if (
                    (e is DrmSession.DrmSessionException)
                    || (e is MediaDrm.MediaDrmStateException)
                    || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && e is MediaDrmResetException)
            ) {
                val drmException = DrmLicenseDownloadException(e)
                drmSecurityLevelFixer.handleError(drmException)
            }
            // The original exception is rethrown, not the wrapper.
            throw e
        } finally {
            offlineLicenseHelper.release()
        }
    }

    override fun isLicenseValid(keyId: String, offlineLicenseKeySetId: ByteArray, minRemainingInS: Int, forceDrmL3: Boolean): Boolean {
        val offlineLicenseHelper = offlineLicenseHelperProvider.createOfflineLicenseHelper(keyId, forceDrmL3)
        try {
            val tree = Timber
            if (tree.treeCount > 0) {
                tree.i("DRM: isLicenseValidByExo [keyId $keyId] caling getLicenseDurationRemainingInS")
            }
            // Strictly greater: with minRemainingInS 3600, a license with 3600 s left is invalid
            // and one with 3601 s left is valid.
            val isLicenseValidByExo = remainingLicenseDuration(
                    offlineLicenseHelper,
                    offlineLicenseKeySetId
            ) > minRemainingInS
            if (tree.treeCount > 0) {
                tree.i("DRM: isLicenseValidByExo [keyId $keyId] [isLicenseValidByExo $isLicenseValidByExo]")
            }
            return isLicenseValidByExo
        } catch (exception: Exception) {
            val drmException = DrmLicenseValidationException(exception)
            drmSecurityLevelFixer.handleError(drmException)
            val tree = Timber
            if (tree.treeCount > 0) {
                tree.i("DRM: isLicenseValidByExo [keyId $keyId] error $exception")
            }
            return false
        } finally {
            offlineLicenseHelper.release()
        }
    }

    private fun remainingLicenseDuration(
            offlineLicenseHelper: OfflineLicenseHelper,
            offlineLicenseKeySetId: ByteArray
    ): Long {
        // The pair holds remaining license seconds and remaining playback seconds; only the first
        // decides validity.
        val licenseDuration = offlineLicenseHelper.getLicenseDurationRemainingSec(offlineLicenseKeySetId)
        val tree = Timber
        if (tree.treeCount > 0) {
            tree.i("DRM: getLicenseDurationRemainingInS [licenseDurationInS ${licenseDuration.first}] [playbackDurationInS ${licenseDuration.second}]")
        }
        return licenseDuration.first
    }
}
