/*
 * Extends ExoPlayer's DRM event dispatcher so each listener registration, removal and DRM session
 * event is also written to the log. Every override calls super first, so listeners are notified as
 * by the base class, and logs only when a Timber tree is planted.
 */
package drm

import android.os.Handler
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import timber.log.Timber

class LoggingEventDispatcher : DrmSessionEventListener.EventDispatcher() {

    override fun addEventListener(handler: Handler, eventListener: DrmSessionEventListener) {
        super.addEventListener(handler, eventListener)
        if (Timber.treeCount > 0) {
            Timber.i("addEventListener [handler $handler][eventListener $eventListener]")
        }
    }

    override fun drmKeysLoaded() {
        super.drmKeysLoaded()
        if (Timber.treeCount > 0) {
            Timber.i("drmKeysLoaded")
        }
    }

    override fun drmKeysRemoved() {
        super.drmKeysRemoved()
        if (Timber.treeCount > 0) {
            Timber.i("drmKeysRemoved")
        }
    }

    override fun drmKeysRestored() {
        super.drmKeysRestored()
        if (Timber.treeCount > 0) {
            Timber.i("drmKeysRestored")
        }
    }

    /**
     * The state argument is passed to listeners but left out of the log line.
     */
    override fun drmSessionAcquired(state: Int) {
        super.drmSessionAcquired(state)
        if (Timber.treeCount > 0) {
            Timber.i("drmSessionAcquired")
        }
    }

    /**
     * The error goes to listeners; the log line records only that an error occurred, at info
     * level.
     */
    override fun drmSessionManagerError(error: Exception) {
        super.drmSessionManagerError(error)
        if (Timber.treeCount > 0) {
            Timber.i("drmSessionManagerError")
        }
    }

    override fun drmSessionReleased() {
        super.drmSessionReleased()
        if (Timber.treeCount > 0) {
            Timber.i("drmSessionReleased")
        }
    }

    override fun removeEventListener(eventListener: DrmSessionEventListener) {
        super.removeEventListener(eventListener)
        if (Timber.treeCount > 0) {
            Timber.i("removeEventListener [eventListener $eventListener]")
        }
    }

}
