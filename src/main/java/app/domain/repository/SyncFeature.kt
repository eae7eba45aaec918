package app.domain.repository

import app.lifecycle.LifecycleBase

/**
 * Lifecycle marker for sync components; it adds nothing beyond LifecycleBase.
 */
interface SyncFeature : LifecycleBase
