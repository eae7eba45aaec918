/*
 * Stops playback whenever a broadcast reaches this receiver, whatever the intent holds, using the
 * singleton PlayerControls reached through a Hilt entry point.
 */
package com.elnetec.domain.feature.playback

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

class StopPlaybackBroadcastReceiver : BroadcastReceiver() {
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface PlaybackEntryPoint {
        val playbackController: PlayerControls
    }

    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        // The controller is looked up from the application component on each broadcast; the intent
        // is never read.
        EntryPointAccessors.fromApplication<PlaybackEntryPoint>(context).playbackController.stop()
    }
}
