package drm

import android.os.Handler
import com.google.android.exoplayer2.drm.DrmSessionEventListener
import logging.Logger

/**
 * Forwards each event to the base dispatcher first, then logs it only when a log output is
 * attached.
 */
class LoggingEventDispatcher : DrmSessionEventListener.EventDispatcher() {

    override fun addEventListener(handler: Handler, eventListener: DrmSessionEventListener) {
        super.addEventListener(handler, eventListener)
        if (Logger.outputCount() > 0) {
            Logger.i("addEventListener [handler $handler][eventListener $eventListener]")
        }
    }

    override fun drmKeysLoaded() {
        super.drmKeysLoaded()
        if (Logger.outputCount() > 0) {
            Logger.i("drmKeysLoaded")
        }
    }

    override fun drmKeysRemoved() {
        super.drmKeysRemoved()
        if (Logger.outputCount() > 0) {
            Logger.i("drmKeysRemoved")
        }
    }

    override fun drmKeysRestored() {
        super.drmKeysRestored()
        if (Logger.outputCount() > 0) {
            Logger.i("drmKeysRestored")
        }
    }

    override fun drmSessionAcquired(state: Int) {
        super.drmSessionAcquired(state)
        if (Logger.outputCount() > 0) {
            Logger.i("drmSessionAcquired")
        }
    }

    /**
     * Only the event name is logged, not the error.
     */
    override fun drmSessionManagerError(error: Exception) {
        super.drmSessionManagerError(error)
        if (Logger.outputCount() > 0) {
            Logger.i("drmSessionManagerError")
        }
    }

    override fun drmSessionReleased() {
        super.drmSessionReleased()
        if (Logger.outputCount() > 0) {
            Logger.i("drmSessionReleased")
        }
    }

    override fun removeEventListener(eventListener: DrmSessionEventListener) {
        super.removeEventListener(eventListener)
        if (Logger.outputCount() > 0) {
            Logger.i("removeEventListener [eventListener $eventListener]")
        }
    }

}
