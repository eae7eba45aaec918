/*
 * Reads Widevine properties from a temporary framework MediaDrm into a DrmInfo, then frees the
 * MediaDrm. Each property read is caught on its own, so one unreadable property becomes null
 * without losing the rest; only UnsupportedSchemeException from creating the MediaDrm makes
 * provideInfo record the error and return null.
 */
package drm

import android.media.MediaDrm
import android.media.UnsupportedSchemeException
import android.os.Build
import com.google.android.exoplayer2.C
import diagnostics.ErrorReporter
import timber.log.Timber

class WidevineDrmInfoProvider : DrmInfoProvider {

    companion object {

        private val WIDEVINE_UUID = C.WIDEVINE_UUID

    }

    private fun getProperty(drm: MediaDrm, property: String): String? {
        return try {
            drm.getPropertyString(property)
        } catch (e: Exception) {
            // ignore
            null
        }
    }

    private fun getByteArrayProperty(drm: MediaDrm, property: String): String? {
        return try {
            // Formats each byte as two lowercase hex digits; for example bytes 10 and -1 give
            // "0aff".
            drm.getPropertyByteArray(property).joinToString("") { "%02x".format(it) }
        } catch (e: Exception) {
            // ignore
            null
        }
    }

    override fun provideInfo(): DrmInfo? {
        try {
            val mediaDrm = MediaDrm(WIDEVINE_UUID)
            val widevineSupported = MediaDrm.isCryptoSchemeSupported(WIDEVINE_UUID)

            // The MediaDrm is freed inside also, after every property has been read from it.
            return DrmInfo(
                    widevineSupported,
                    getProperty(mediaDrm, MediaDrm.PROPERTY_VENDOR),
                    getProperty(mediaDrm, MediaDrm.PROPERTY_ALGORITHMS),
                    getProperty(mediaDrm, MediaDrm.PROPERTY_DESCRIPTION),
                    getProperty(mediaDrm, MediaDrm.PROPERTY_VERSION),
                    getProperty(mediaDrm, securityLevelProperty),
                    getByteArrayProperty(mediaDrm, MediaDrm.PROPERTY_DEVICE_UNIQUE_ID)
            ).also {
                // close() is only available from API 28
                when (Build.VERSION.SDK_INT >= 28) {
                    true -> mediaDrm.close()
                    false -> mediaDrm.release()
                }
            }

        } catch (e: UnsupportedSchemeException) {
            ErrorReporter.recordError(e, "provideInfo error")
            if (Timber.treeCount > 0) {
                Timber.e(e, "provideInfo error")
            }
            return null
        }
    }

    /**
     * Computed getter returning the same property name on each access.
     */
    private val securityLevelProperty: String
        get() {
            return "securityLevel"
        }

}
