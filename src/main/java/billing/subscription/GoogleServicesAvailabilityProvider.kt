/*
 * Declares one boolean query, isAvailable, that implementations answer for their callers.
 */
package billing.subscription

interface GoogleServicesAvailabilityProvider {

    fun isAvailable(): Boolean
}
