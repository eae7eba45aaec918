/*
 * Declares the screen-on and partial wake-lock toggles. The controller drives setKeepScreenOn from
 * its started state.
 */
package com.elnetec.domain.feature.playback

interface WakeLockManager {

    fun setKeepScreenOn(keepScreenOn: Boolean)
    fun setPartialWakeLock(partial: Boolean)

}
