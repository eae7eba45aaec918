/*
 * Stops playback through the injected PlayerControls whenever a "STOP_PLAYBACK_ACTION" broadcast
 * arrives. The receiver hears nothing until register is called with a Context.
 */
package com.elnetec.domain.feature.playback

import timber.log.Timber

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class StopPlaybackReceiver(
    private val playbackManager : PlayerControls
) : BroadcastReceiver() {

    fun register(context: Context) {
        // The filter matches on the action string alone, and onReceive ignores the intent's
        // extras.
        context.registerReceiver(this, IntentFilter("STOP_PLAYBACK_ACTION"))
    }

    override fun onReceive(context: Context, intent: Intent) {
        val log = Timber
        if (log.treeCount > 0) {
            log.d("received intent, stopping playback")
        }
        playbackManager.stop()
    }

    companion object
}
