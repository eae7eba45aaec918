/*
 * Contract for an equalizer screen: support check, session update, launch.
 */
package app.audio

import android.app.Activity

interface EqualizerPanel {
    val isSupported: Boolean
    fun update(audioSessionId: Int)
    fun launch(from: Activity)
}
