package config

import timber.log.Timber

/**
 * Debug output switch: on while a log tree is planted, the same guard the app's log calls use.
 */
object DebugConfig {
    fun isEnabled() = Timber.treeCount > 0
}
