/*
 * Holds, for each notification channel, a fixed channel id, a name string resource, an importance
 * level and whether sound is disabled. The importance is annotated to stay between
 * NotificationManager's IMPORTANCE_NONE and IMPORTANCE_MAX. Ids should stay unchanged because
 * Android keys each channel by its id.
 */
package app.notification3

import android.app.NotificationManager
import androidx.annotation.IntRange
import androidx.annotation.StringRes
import com.elnetec.R

/**
 * Contains UI related properties for notification channels.
 */
enum class NotificationChannelType(
    val channelId: String,
    @StringRes val channelNameResId: Int,
    @IntRange(NotificationManager.IMPORTANCE_NONE.toLong(),
        NotificationManager.IMPORTANCE_MAX.toLong())
    val importance: Int,
    val isSoundDisabled: Boolean
) {

    PLAYBACK(
        channelId = "playbackChannelId",
        channelNameResId = R.string.notification_channel_playback,
        importance = NotificationManager.IMPORTANCE_LOW,
        isSoundDisabled = false),

    /**
     * ATTACHMENTS is the only channel with sound disabled; PLAYBACK and DOWNLOAD share its low
     * importance but keep sound.
     */
    ATTACHMENTS(
        channelId = "attachmentsChannelId",
        channelNameResId = R.string.notification_channel_attachments,
        importance = NotificationManager.IMPORTANCE_LOW,
        isSoundDisabled = true
    ),

    MESSAGES(
        channelId = "messagesChannelId",
        channelNameResId = R.string.notification_channel_messages,
        importance = NotificationManager.IMPORTANCE_DEFAULT,
        isSoundDisabled = false),

    DOWNLOAD(
        channelId = "downloadChannelId",
        channelNameResId = R.string.notification_channel_download,
        importance = NotificationManager.IMPORTANCE_LOW,
        isSoundDisabled = false)

}
