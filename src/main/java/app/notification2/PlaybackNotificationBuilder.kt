/*
 * Builds the media-style playback notification for a playlist. It shows the title, the current
 * marker, rewind, play-or-pause and fast-forward buttons, and the cover as its large icon once
 * loaded. Actions and the stop-playback intent are created once per instance and reused on each
 * build. Only the play/pause choice and the ongoing flag depend on the state read from
 * PlayStateManager. The cover load goes through NotificationImageLoader, which reposts the
 * notification under notificationId when the bitmap arrives, if the caller's isUpdateAllowed still
 * returns true.
 */
package app.notification2

import android.app.Notification
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle
import androidx.media.session.MediaButtonReceiver
import app.image.ImageLoader
import app.navigation.PendingIntents
import app.notification.base.NotificationImageLoader
import app.notification3.NotificationChannelType
import app.playback.PlaybackStatus
import com.elnetec.R
import com.elnetec.domain.feature.playback.PlayStateManager
import playlist.Playlist
import timber.log.Timber

class PlaybackNotificationBuilder(
    private val context: Context,
    private val playStateManager: PlayStateManager,
    notificationManagerWrapper: NotificationManagerWrapper,
    picsLoader: ImageLoader
) : NotificationImageLoader(context, notificationManagerWrapper, picsLoader),
    PlaybackNotificationFactory {

    /**
     * Stop-playback intent, fired both by the media style's cancel button and when the
     * notification is deleted.
     */
    private val contentIntent = PendingIntents.create(context).stopPlaybackPendingIntent()

    private val jumpBackAction = NotificationCompat.Action(
        R.drawable.ic_notification_undo_white_36dp,
        context.getString(R.string.button_rewind),
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_REWIND)
    )

    /**
     * Play and pause send the same ACTION_PLAY_PAUSE media button; only the icon and label differ.
     */
    private val playAction = NotificationCompat.Action(
        R.drawable.ic_notification_play_arrow_white_36dp,
        context.getString(R.string.button_play),
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE)
    )

    private val pauseAction = NotificationCompat.Action(
        R.drawable.ic_notification_pause_white_36dp,
        context.getString(R.string.button_pause),
        MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY_PAUSE)
    )

    private val jumpForwardAction =
        NotificationCompat.Action(
            R.drawable.ic_notification_redo_white_36dp,
            context.getString(R.string.button_fast_forward),
            MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_FAST_FORWARD)
        )

    private fun NotificationCompat.Builder.addJumpBackAction() = addAction(jumpBackAction)

    private fun NotificationCompat.Builder.addJumpForwardAction() = addAction(jumpForwardAction)

    /**
     * Only STARTED shows pause; every other status shows play.
     */
    private fun NotificationCompat.Builder.addPlayPauseAction(playState: PlaybackStatus) = when {
        playState == PlaybackStatus.STARTED -> {
            if (Timber.treeCount > 0) {
                Timber.v("addPlayPauseAction pause")
            }
            addAction(pauseAction)
        }

        else -> {
            if (Timber.treeCount > 0) {
                Timber.v("addPlayPauseAction play")
            }
            addAction(playAction)
        }
    }

    private fun NotificationCompat.Builder.addPlaylistInfo(playlist: Playlist): NotificationCompat.Builder {
        // Marker info appears only for more than one marker. With markerCount 5 and current index
        // 2, it shows 3/5 and the marker's title as text. A single-marker playlist shows only its
        // title.
        if (playlist.markerCount > 1) {
            setContentInfo(
                "${playlist.currentMarker.index + 1}/${playlist.markerCount}"
            )

            setContentText(playlist.currentMarker.title)
        }

        return this
    }

    override fun createPlaybackNotification(
        notificationId: Int,
        sessionToken: MediaSessionCompat.Token,
        playlist: Playlist,
        isUpdateAllowed: () -> Boolean
    ): Notification {
        val playState = playStateManager.getPlayState()

        val intent = PendingIntents.create(context)
            .mainActivityPendingIntent()

        // Compact-view indexes 0, 1 and 2 refer to the order of the addAction calls below: rewind,
        // play/pause, fast-forward. Reordering those calls changes which buttons the compact view
        // shows.
        val mediaStyle = MediaStyle()
            .setShowActionsInCompactView(0, 1, 2)
            .setCancelButtonIntent(contentIntent)
            .setShowCancelButton(true)
            .setMediaSession(sessionToken)

        return NotificationCompat.Builder(context, NotificationChannelType.PLAYBACK.channelId)
            .apply {
                addPlaylistInfo(playlist)
                addJumpBackAction()
                addPlayPauseAction(playState)
                addJumpForwardAction()

                setStyle(mediaStyle)

                setCategory(NotificationCompat.CATEGORY_TRANSPORT)
                setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                setShowWhen(false)

                // Ongoing only while started, so a paused notification can be swiped away, which
                // fires the stop intent set through setDeleteIntent.
                setOngoing(playState == PlaybackStatus.STARTED)
                setContentIntent(intent)
                setContentTitle(playlist.title)
                setSmallIcon(R.drawable.ic_notification)
                setWhen(0)
                setDeleteIntent(contentIntent)
                setAutoCancel(false)
                setPriority(NotificationCompat.PRIORITY_HIGH)

                // The large icon is set here only if this cover URL was already loaded; otherwise
                // the notification first appears without it.
                loadImageAndUpdate(
                    builder = this,
                    imageUrl = playlist.coverImgUrl,
                    notificationId = notificationId,
                    isUpdateAllowed = isUpdateAllowed
                )
            }
            .build()
    }
}
