/*
 * Turns integer status codes, disconnect reasons, player states and idle reasons from the Cast and
 * Play services libraries into their constant names for log output. Each function is a single when
 * expression, and codes it does not list map to a fallback string instead of throwing.
 */
package app.cast

import com.google.android.gms.cast.CastStatusCodes
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient

object CastStatusNames {

    /**
     * Branches are tested top to bottom, so if two listed constants held the same value the
     * earlier name would be returned; unlisted codes give UNKNOWN_ERROR.
     */
    fun describeStatusCode(errorCode: Int) = when (errorCode) {
        CastStatusCodes.AUTHENTICATION_FAILED -> "AUTHENTICATION_FAILED"
        CastStatusCodes.INTERNAL_ERROR -> "INTERNAL_ERROR"
        CastStatusCodes.INVALID_REQUEST -> "INVALID_REQUEST"
        CastStatusCodes.APPLICATION_NOT_RUNNING -> "APPLICATION_NOT_RUNNING"
        CastStatusCodes.MESSAGE_TOO_LARGE -> "MESSAGE_TOO_LARGE"

        CastStatusCodes.REPLACED -> "REPLACED"
        CastStatusCodes.CANCELED -> "CANCELED"
        CastStatusCodes.TIMEOUT -> "TIMEOUT"

        CastStatusCodes.ERROR_SERVICE_CREATION_FAILED -> "ERROR_SERVICE_CREATION_FAILED"
        CastStatusCodes.ERROR_SERVICE_DISCONNECTED -> "ERROR_SERVICE_DISCONNECTED"

        CastStatusCodes.MESSAGE_SEND_BUFFER_TOO_FULL -> "MESSAGE_SEND_BUFFER_TOO_FULL"
        CastStatusCodes.NETWORK_ERROR -> "NETWORK_ERROR"
        CastStatusCodes.INTERRUPTED -> "INTERRUPTED"

        CommonStatusCodes.SUCCESS -> "SUCCESS"

        CastStatusCodes.FAILED -> "FAILED"

        CastStatusCodes.APPLICATION_NOT_FOUND -> "APPLICATION_NOT_FOUND"
        else -> "UNKNOWN_ERROR"
    }

    /**
     * Only the two ConnectionCallbacks causes are named; any other reason gives ???.
     */
    fun describeDisconnectReason(reason: Int) = when (reason) {
        GoogleApiClient.ConnectionCallbacks.CAUSE_SERVICE_DISCONNECTED -> "CAUSE_SERVICE_DISCONNECTED"
        GoogleApiClient.ConnectionCallbacks.CAUSE_NETWORK_LOST -> "CAUSE_NETWORK_LOST"
        else -> "???"
    }

    /**
     * Used for the log line in CastPlayer.updatePlaybackState; unlisted states, including any
     * added later to MediaStatus, give ???.
     */
    fun describePlayerState(playerState: Int) = when (playerState) {
        MediaStatus.PLAYER_STATE_UNKNOWN -> "PLAYER_STATE_UNKNOWN"
        MediaStatus.PLAYER_STATE_IDLE -> "PLAYER_STATE_IDLE"
        MediaStatus.PLAYER_STATE_PLAYING -> "PLAYER_STATE_PLAYING"
        MediaStatus.PLAYER_STATE_PAUSED -> "PLAYER_STATE_PAUSED"
        MediaStatus.PLAYER_STATE_BUFFERING -> "PLAYER_STATE_BUFFERING"
        MediaStatus.PLAYER_STATE_LOADING -> "PLAYER_STATE_LOADING"
        else -> "???"
    }

    /**
     * Also called from CastPlayer.updatePlaybackState, where a missing client is logged as
     * IDLE_REASON_NONE.
     */
    fun describeIdleReason(idleReason: Int) = when (idleReason) {
        MediaStatus.IDLE_REASON_NONE -> "IDLE_REASON_NONE"
        MediaStatus.IDLE_REASON_FINISHED -> "IDLE_REASON_FINISHED"
        MediaStatus.IDLE_REASON_CANCELED -> "IDLE_REASON_CANCELED"
        MediaStatus.IDLE_REASON_INTERRUPTED -> "IDLE_REASON_INTERRUPTED"
        MediaStatus.IDLE_REASON_ERROR -> "IDLE_REASON_ERROR"
        else -> "???"
    }
}
