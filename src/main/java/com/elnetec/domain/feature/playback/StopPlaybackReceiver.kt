package com.elnetec.domain.feature.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

class StopPlaybackReceiver(
    private val playbackManager : PlayerControls
) : BroadcastReceiver() {

    fun register(context: Context) {
        // Any broadcast carrying exactly this action string stops playback through the given
        // controls.
        context.registerReceiver(this, IntentFilter("STOP_PLAYBACK_ACTION"))
    }

    override fun onReceive(context: Context, intent: Intent) {
        val log = vj.a_2.a
        if (log.r() > 0) {
            log.n("received intent, stopping playback")
        }
        playbackManager.stop()
    }

    companion object
}
