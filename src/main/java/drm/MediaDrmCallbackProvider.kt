/*
 * Creates MediaDrm callbacks, either network license requests for a key ID or a local one.
 */
package drm

import com.google.android.exoplayer2.drm.MediaDrmCallback

interface MediaDrmCallbackProvider {

    fun createMediaDrmCallback(keyId: String): MediaDrmCallback

    fun createLocalMediaDrmCallback(): MediaDrmCallback
}
