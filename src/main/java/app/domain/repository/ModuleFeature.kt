/*
 * Declares no members of its own; everything comes from LifecycleBase.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface ModuleFeature : LifecycleBase
