package app.migration

/**
 * Tells the start whether this run follows a fresh install, whose preferences still need setting up.
 */
interface UpgradeGate {
    fun isUpgradeRequired(): Boolean
}
