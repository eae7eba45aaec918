/*
 * Tracks the connection to a cast receiver through the shared CastContext. Setup runs only when
 * Google services are available. The constructor registers a state listener and a session
 * listener. Their callbacks set currentSession and push a connected flag into connectedRelay,
 * which isActive reads and observeConnected streams without repeats. Each flag update ends by
 * re-reading CastContext's own state, so that state wins over the session event.
 */
package app.cast

import android.content.Context
import billing.subscription.GoogleServicesAvailabilityProvider
import com.elnetec.AppFlavor
import com.google.android.gms.cast.Cast
import com.google.android.gms.cast.CastDevice
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.CastStateListener
import com.google.android.gms.cast.framework.SessionManagerListener
import com.google.android.gms.common.api.PendingResult
import com.google.android.gms.common.api.Status
import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber
import io.reactivex.Observable
import java.io.IOException

class CastConnectionManager(
    context: Context,
    private val googleServicesAvailabilityProvider: GoogleServicesAvailabilityProvider,
    private val appFlavor: AppFlavor
) : CastConnection {

    /**
     * createDefault(false) means the relay always holds a value, so the !! in isActive holds. The
     * connection starts out reported as disconnected.
     */
    private val connectedRelay: BehaviorRelay<Boolean> = BehaviorRelay.createDefault(false)
    /**
     * Evaluated once at construction. Later changes in availability are not seen.
     */
    private val googleServicesAvailable = googleServicesAvailabilityProvider.isAvailable()
    /**
     * Assigned only when setup succeeds. updateCastState reads it, but only listener callbacks
     * call updateCastState, and the listeners are registered after this field is set.
     */
    private lateinit var castContext: CastContext
    private lateinit var castStateListener: CastStateChangeListener
    private lateinit var castSessionManagerListener: SessionListener
    private lateinit var castMessageReceivedCallback: MessageListener
    private var currentSession: CastSession? = null
    private var castInitialized = false
    /**
     * A BehaviorRelay replays its latest value to new subscribers. distinctUntilChanged drops
     * repeats: handleSessionStarted sets true and updateCastState may set true again, yet
     * observers get one emission.
     */
    private val connected: Observable<Boolean> = connectedRelay.distinctUntilChanged()

    init {
        if (googleServicesAvailable) {
            try {
                castContext = CastContext.getSharedInstance(context)
                castStateListener = CastStateChangeListener()
                castSessionManagerListener = SessionListener()
                castMessageReceivedCallback = MessageListener()

                // Adopts a session that is already running. No message callback is attached to it
                // here, and the relay stays false until a listener fires.
                currentSession = castContext.sessionManager.currentCastSession
                castContext.addCastStateListener(castStateListener)
                castContext.sessionManager.addSessionManagerListener(
                    castSessionManagerListener,
                    CastSession::class.java
                )
                castInitialized = true
            } catch (e: RuntimeException) {
                castInitialized = false
            }
        }
    }

    override fun getSession(): CastSession? {
        return currentSession
    }

    override fun sendMessage(message: String): PendingResult<Status>? {
        // Returns null when no session is active. The namespace must match the one registered in
        // handleSessionStarted.
        return currentSession?.sendMessage("urn:x-cast:com.elnetec", message)
    }

    override fun observeConnected(): Observable<Boolean> {
        return connected
    }

    override fun isActive(): Boolean {
        return connectedRelay.value!!
    }

    inner class SessionListener : SessionManagerListener<CastSession> {

        override fun onSessionStarting(session: CastSession) {
            if (Timber.treeCount > 0) Timber.d("onSessionStarting")
        }

        override fun onSessionStarted(session: CastSession, sessionId: String) {
            if (Timber.treeCount > 0) Timber.d("onSessionStarted sessionId=$sessionId")
            handleSessionStarted(session)
        }

        override fun onSessionStartFailed(session: CastSession, error: Int) {
            if (Timber.treeCount > 0) Timber.d("onSessionStartFailed error=${CastStatusNames.describeStatusCode(error)}")
            handleSessionEnded()
        }

        override fun onSessionEnding(session: CastSession) {
            if (Timber.treeCount > 0) Timber.d("onSessionEnding")
        }

        override fun onSessionEnded(session: CastSession, error: Int) {
            if (Timber.treeCount > 0) Timber.d("onSessionEnded error=${CastStatusNames.describeStatusCode(error)}")
            handleSessionEnded()
        }

        override fun onSessionResuming(session: CastSession, sessionId: String) {
            if (Timber.treeCount > 0) Timber.d("onSessionResuming sessionId=$sessionId")
        }

        override fun onSessionResumed(session: CastSession, wasSuspended: Boolean) {
            if (Timber.treeCount > 0) Timber.d("onSessionResumed wasSuspended=$wasSuspended")
            handleSessionStarted(session)
        }

        override fun onSessionResumeFailed(session: CastSession, error: Int) {
            if (Timber.treeCount > 0) Timber.d("onSessionResumeFailed error=${CastStatusNames.describeStatusCode(error)}")
            handleSessionEnded()
        }

        override fun onSessionSuspended(session: CastSession, reason: Int) {
            if (Timber.treeCount > 0) Timber.d("onSessionSuspended reason=${CastStatusNames.describeDisconnectReason(reason)}")
        }

        /**
         * Order matters. The relay first gets false, then updateCastState replaces that with
         * CastContext's real state: if the state is still CONNECTED, it goes false then true.
         * Clearing currentSession last leaves getSession non-null during these emissions.
         */
        private fun handleSessionEnded() {
            if (Timber.treeCount > 0) Timber.d("onAppDisconnected")
            connectedRelay.accept(false)
            updateCastState()
            currentSession = null
        }

        /**
         * Started and resumed sessions both end up here. Setup failed, start failed, resume failed
         * and ended sessions all go to handleSessionEnded.
         */
        private fun handleSessionStarted(session: CastSession?) {
            if (Timber.treeCount > 0) Timber.d("onAppConnected")
            currentSession = session
            try {
                currentSession?.setMessageReceivedCallbacks(
                    "urn:x-cast:com.elnetec",
                    castMessageReceivedCallback
                )
                connectedRelay.accept(true)
                updateCastState()
                if (Timber.treeCount > 0) Timber.d("onAppConnected onCastConnected")
            } catch (e: IOException) {
                if (Timber.treeCount > 0) Timber.d("onAppConnected onChannelAttachmentFailed $e")
                updateCastState()
            }
        }
    }

    inner class CastStateChangeListener : CastStateListener {

        override fun onCastStateChanged(castState: Int) {
            updateCastState()
        }
    }

    /**
     * Makes the relay follow CastContext's state. Cast state changes, session events and received
     * messages all re-sync it.
     */
    private fun updateCastState() {
        connectedRelay.accept(castContext.castState == CastState.CONNECTED)
    }

    inner class MessageListener : Cast.MessageReceivedCallback {

        /**
         * The message content is ignored. An incoming message only triggers a re-sync of the
         * connected flag.
         */
        override fun onMessageReceived(castDevice: CastDevice, namespace: String, json: String) {
            updateCastState()
        }
    }

    companion object {
    }
}
