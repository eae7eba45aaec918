/*
 * Builds ExoPlayer DRM session managers for Widevine-protected playback and for clear content,
 * wiring in a per-key license callback from MediaDrmCallbackProvider and a remote setting that
 * turns multi-session off. createSessionManager hands the builder a provider lambda, so
 * createFrameworkDrm runs only when the manager itself asks for an ExoMediaDrm for a UUID.
 */
package drm

import com.elnetec.domain.feature.firebase.FirebaseSettings
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.google.android.exoplayer2.drm.DummyExoMediaDrm
import com.google.android.exoplayer2.drm.ExoMediaDrm
import com.google.android.exoplayer2.drm.FrameworkMediaDrm
import com.google.android.exoplayer2.drm.UnsupportedDrmException
import diagnostics.ErrorReporter
import timber.log.Timber
import java.util.UUID

class DefaultDrmSessionManagerProvider(
    private val mediaDrmCallbackProvider: MediaDrmCallbackProvider,
    private val firebaseWrapper: FirebaseSettings
) : DrmSessionManagerProvider {

    /**
     * Only UnsupportedDrmException from newInstance is caught; the manager then gets a
     * DummyExoMediaDrm instead of failing, and the L3 property is set only when the framework
     * instance was created and forceDrmL3 is true.
     */
    private fun createFrameworkDrm(forceDrmL3: Boolean, uuid: UUID): ExoMediaDrm {
        return try {
            FrameworkMediaDrm.newInstance(uuid).also {
                if (forceDrmL3) {
                    it.setPropertyString("securityLevel", "L3")
                }
            }
        } catch (e: UnsupportedDrmException) {
            ErrorReporter.recordError(e, "DRM ERROR: Can't force L3")
            if (Timber.treeCount > 0) {
                Timber.e(e, "DRM ERROR: Can't force L3")
            }
            DummyExoMediaDrm()
        }
    }

    override fun createSessionManager(
        keyId: String,
        forceDrmL3: Boolean
    ): DefaultDrmSessionManager {
        val exoMediaDrmProvider = ExoMediaDrm.Provider { uuid -> createFrameworkDrm(forceDrmL3, uuid) }
        val drmCallback = mediaDrmCallbackProvider.createMediaDrmCallback(keyId)

        // A true value gives single-session mode; false keeps multi-session on.
        val multiSessionDisabled = firebaseWrapper.isMultiSessionDisabled()

        return DefaultDrmSessionManager.Builder()
            .setUuidAndExoMediaDrmProvider(C.WIDEVINE_UUID, exoMediaDrmProvider)
            .setMultiSession(!multiSessionDisabled)
            .setPlayClearSamplesWithoutKeys(true)
            .setUseDrmSessionsForClearContent(C.TRACK_TYPE_AUDIO)
            .build(drmCallback)
    }

    /**
     * Sets no UUID or provider, leaving the builder's defaults, and answers key requests through
     * the local callback instead of the network.
     */
    override fun createClearSessionManager(): DefaultDrmSessionManager {
        return DefaultDrmSessionManager.Builder()
            .setMultiSession(false)
            .setPlayClearSamplesWithoutKeys(true)
            .build(mediaDrmCallbackProvider.createLocalMediaDrmCallback())
    }

}
