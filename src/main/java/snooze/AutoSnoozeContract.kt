/*
 * Adds no members and names the LifecycleBase contract for auto-snooze.
 */
package snooze

import app.lifecycle.LifecycleBase

interface AutoSnoozeContract : LifecycleBase
