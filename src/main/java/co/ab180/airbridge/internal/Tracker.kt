/*
 * Declares the SDK's tracking operations: recording events with an origin and scope, setting a
 * token and user identity, toggling tracking, handling deep links, and flushing or resetting
 * state.
 */
package co.ab180.airbridge.internal

import co.ab180.airbridge.event.Event
import co.ab180.airbridge.internal.network.model.EventOrigin
import co.ab180.airbridge.internal.network.model.EventScope

interface Tracker {
    fun trackEvent(
        eventType: EventOrigin,
        triggerType: EventScope = EventScope.USER,
        event: Event
    )

    fun setToken(token: String)
    /**
     * Every user field defaults to null, so callers pass only the ones they set.
     */
    fun setCurrentUser(
        id: String? = null,
        email: String? = null,
        phone: String? = null,
        alias: Map<String, String>? = null,
        attrs: Map<String, Any>? = null
    )

    fun setTrackingEnabled(value: Boolean)

    fun handleDeeplink(deeplink: String)

    fun flush()

    fun reset()
}
