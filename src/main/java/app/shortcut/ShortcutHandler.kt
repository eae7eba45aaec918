package app.shortcut

import app.lifecycle.LifecycleBase

/**
 * Implementations start through the LifecycleBase start hook.
 */
interface ShortcutHandler : LifecycleBase
