/*
 * Lifecycle marker interface for reacting when downloads lack Wi-Fi.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface NoWifiDownloadHandling : LifecycleBase
