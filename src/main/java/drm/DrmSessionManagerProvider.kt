/*
 * Creates session managers for a licensed key ID, optionally forcing L3, or for clear playback.
 */
package drm

import com.google.android.exoplayer2.drm.DefaultDrmSessionManager

interface DrmSessionManagerProvider {

    fun createSessionManager(keyId: String, forceDrmL3: Boolean): DefaultDrmSessionManager

    fun createClearSessionManager(): DefaultDrmSessionManager

}
