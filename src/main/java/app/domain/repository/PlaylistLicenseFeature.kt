package app.domain.repository

import app.lifecycle.LifecycleBase

/**
 * Lifecycle marker for the played playlist's licence check; it adds nothing beyond LifecycleBase.
 */
interface PlaylistLicenseFeature : LifecycleBase
