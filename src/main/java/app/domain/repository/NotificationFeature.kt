/*
 * Marker type for InboxNotificationFeature; all behaviour comes from LifecycleBase.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface NotificationFeature : LifecycleBase
