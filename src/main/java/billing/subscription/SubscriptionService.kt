package billing.subscription

import app.lifecycle.LifecycleBase

/**
 * Used for subscribing to purchase updates & user login change - to trigger sync.
 */
interface SubscriptionService : LifecycleBase
