package app.lifecycle

/**
 * A feature that AppLifecycleHandler starts once, when the app is created.
 */
interface LifecycleBase {
    fun start()
}
