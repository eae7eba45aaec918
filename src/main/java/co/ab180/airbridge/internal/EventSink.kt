/*
 * Contract for a component that sends events with a DeferredDeeplinkRequest body and can be
 * started and stopped.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.internal.network.body.DeferredDeeplinkRequest
import co.ab180.airbridge.internal.network.type.EventOrigin

internal interface EventSink {
    suspend fun sendEvent(eventType: EventOrigin, eventBody: DeferredDeeplinkRequest)
    fun start()
    fun stop()
}
