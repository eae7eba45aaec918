/*
 * Creates an OfflineLicenseHelper for a key ID, optionally forcing L3.
 */
package drm

import com.google.android.exoplayer2.drm.OfflineLicenseHelper

interface OfflineLicenseHelperProvider {

    fun createOfflineLicenseHelper(keyId: String, forceDrmL3: Boolean): OfflineLicenseHelper

}
