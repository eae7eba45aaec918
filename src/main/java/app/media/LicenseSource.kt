/*
 * Contract for downloading offline DRM license bytes and checking that a stored license still has
 * enough time left.
 */
package app.media

import com.google.android.exoplayer2.Format

interface LicenseSource {
    fun downloadLicense(keyId: String, format: Format, forceDrmL3: Boolean): ByteArray
    fun isLicenseValid(keyId: String, offlineLicenseKeySetId: ByteArray, minRemainingInS: Int, forceDrmL3: Boolean): Boolean
}
