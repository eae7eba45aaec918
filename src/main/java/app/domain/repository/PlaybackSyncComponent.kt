/*
 * Declares a playback sync component type with no members beyond LifecycleBase.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface PlaybackSyncComponent : LifecycleBase
