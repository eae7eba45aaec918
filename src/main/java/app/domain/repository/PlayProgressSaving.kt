/*
 * Lifecycle marker interface for the play-progress saving feature.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface PlayProgressSaving : LifecycleBase
