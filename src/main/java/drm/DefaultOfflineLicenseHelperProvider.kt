/*
 * Creates a new OfflineLicenseHelper per call by asking the session-manager provider for a fresh
 * Widevine manager for the key ID and L3 choice, sharing the one injected event dispatcher across
 * every helper it builds.
 */
package drm

import com.google.android.exoplayer2.drm.DrmSessionEventListener
import com.google.android.exoplayer2.drm.OfflineLicenseHelper

class DefaultOfflineLicenseHelperProvider(
    private val drmSessionManagerProvider: DrmSessionManagerProvider,
    private val drmSessionEventListener: DrmSessionEventListener.EventDispatcher
) : OfflineLicenseHelperProvider {

    override fun createOfflineLicenseHelper(
        keyId: String,
        forceDrmL3: Boolean
    ): OfflineLicenseHelper {
        val sessionManager = drmSessionManagerProvider.createSessionManager(keyId, forceDrmL3)
        return OfflineLicenseHelper(sessionManager, drmSessionEventListener)
    }

}
