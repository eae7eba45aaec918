package app.migration

import app.player.PlayerState

class PrefsUpgradeGate(appPrefs: PlayerState) : UpgradeGate {

    // Read before the stored value is overwritten below
    private val savedVersion = appPrefs.chapterIndex

    init {
        appPrefs.setProgress(2196)
    }

    /**
     * True only when the value read at construction was -1.
     */
    override val needsUpgrade: Boolean
        get() = savedVersion == -1
}
