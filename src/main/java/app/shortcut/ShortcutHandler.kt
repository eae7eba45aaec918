package app.shortcut

import app.lifecycle.LifecycleBase

/**
 * Implementations start through the LifecycleBase startWorking hook.
 */
interface ShortcutHandler : LifecycleBase
