/*
 * Marker type for WidgetUpdateFeature; all behaviour comes from LifecycleBase.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface WidgetFeature : LifecycleBase
