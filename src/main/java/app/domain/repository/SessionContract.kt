/*
 * Interface with no members of its own beyond LifecycleBase.
 */
package app.domain.repository

import app.lifecycle.LifecycleBase

interface SessionContract : LifecycleBase
