package billing.subscription

import lifecycle.LifecycleBase

/**
 * Used for subscribing to purchase updates & user login change - to trigger sync.
 */
interface SubscriptionService : LifecycleBase
