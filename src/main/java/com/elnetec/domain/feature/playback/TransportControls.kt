/*
 * Extension functions on MediaControllerCompat.TransportControls that send each command as a named
 * custom action, with any argument in a Bundle extra. The session's custom-action handler must use
 * the same action names and extra keys.
 */
package com.elnetec.domain.feature.playback

import android.os.Bundle
import android.support.v4.media.session.MediaControllerCompat

fun MediaControllerCompat.TransportControls.playPause() {
    sendCustomAction("play_pause", Bundle())
}

fun MediaControllerCompat.TransportControls.streamingLostAllowance() {
    sendCustomAction("streaming_lost_allowance", Bundle())
}


fun MediaControllerCompat.TransportControls.jumpBack() {
    sendCustomAction("jump_back", Bundle())
}

fun MediaControllerCompat.TransportControls.jumpForward() {
    sendCustomAction("jump_forward", Bundle())
}

fun MediaControllerCompat.TransportControls.forcedNext() {
    sendCustomAction("forced_next", Bundle())
}

fun MediaControllerCompat.TransportControls.forcedPrevious() {
    sendCustomAction("forced_previous", Bundle())
}

/**
 * For example, setVolume(0.5f) sends action set_volume with the float extra
 * set_volume_extra_volume equal to 0.5.
 */
fun MediaControllerCompat.TransportControls.setVolume(volume: Float) {
    val args = Bundle()
    args.putFloat("set_volume_extra_volume", volume)
    sendCustomAction("set_volume", args)
}

fun MediaControllerCompat.TransportControls.setPositionInPlaylist(
    positionInMs: Int
) {
    val args = Bundle().apply {
        putInt("set_position_in_playlist_extra_position_in_ms", positionInMs)
    }
    sendCustomAction("set_position_in_playlist", args)
}
