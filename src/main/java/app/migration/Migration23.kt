package app.migration

import app.player.PlayerState
import yd.b_2

/**
 * This migration targets version 23 and does not require network; it only writes one preference.
 */
class Migration23(private val appPrefs: PlayerState) : Migration(23, false) {
    override fun migrate(): b_2 {
        return b_2.t {
            appPrefs.setAutoPlay(true)
            Unit
        }
    }
}
