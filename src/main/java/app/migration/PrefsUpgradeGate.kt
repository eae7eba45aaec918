package app.migration

import app.player.PlayerState

class PrefsUpgradeGate(appPrefs: PlayerState) : UpgradeGate {

    // Read before the stored value is overwritten below
    private val savedVersion = appPrefs.getLastKnownVersionCode()

    init {
        appPrefs.setLastKnownVersionCode(2196)
    }

    /**
     * True only when the value read at construction was -1.
     */
    override fun isUpgradeRequired(): Boolean = savedVersion == -1
}
