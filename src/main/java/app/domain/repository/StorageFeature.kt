/*
 * Marker type for StorageMonitor; all behaviour comes from LifecycleBase.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface StorageFeature : LifecycleBase
