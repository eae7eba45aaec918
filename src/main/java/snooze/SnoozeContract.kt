/*
 * Declares a snooze contract that only extends LifecycleBase, adding no members.
 */
package snooze

import app.lifecycle.LifecycleBase

interface SnoozeContract : LifecycleBase
