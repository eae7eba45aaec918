/*
 * Holds the host only weakly and queues actions until one is present. Both attach and
 * whenAvailable drain the queue on the main thread, in insertion order, against the host held at
 * that moment.
 */
package app.dialogs

import app.ext.runOnMainThread
import app.host.HostContract
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentLinkedQueue

class WeakHostPresenter : HostPresenter {

    private var hostViewRef: WeakReference<HostContract>? = null

    // Actions waiting for an attached host view
    private val pending = ConcurrentLinkedQueue<HostViewAction>()

    private fun runPending() {
        hostViewRef?.get()?.let { host ->
            runOnMainThread {
                // The loop also runs actions added during the drain, and poll may return null if
                // another drain emptied the queue first.
                while (pending.isNotEmpty()) {
                    val action = pending.poll()
                    action?.run { run(host) }
                }
            }
        }
    }

    override fun attach(host: HostContract) {
        hostViewRef = WeakReference(host)
        runPending()
    }

    override fun detach(host: HostContract) {
        // The argument is not compared. Once cleared, drains find no host, so actions stay queued
        // until the next attach.
        hostViewRef?.clear()
    }

    override fun whenAvailable(block: (HostContract) -> Unit) {
        pending.add(BlockAction(block))
        runPending()
    }

    private class BlockAction(
        private val block: (HostContract) -> Unit
    ) : HostViewAction {
        override fun run(host: HostContract) {
            block(host)
        }
    }

}
