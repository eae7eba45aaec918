/*
 * Marker interface giving auto-pause features the LifecycleBase start contract.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface AutoPauseFeature : LifecycleBase
