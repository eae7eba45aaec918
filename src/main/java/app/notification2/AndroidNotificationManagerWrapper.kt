/*
 * Posts and cancels system notifications by id through a per-id relay that delays every update by
 * 200 ms, and creates the app's notification channels. The first notify for an id builds a
 * BehaviorRelay seeded with that notification, subscribes a delayed pipeline that calls
 * NotificationManager.notify, and stores the relay and its Disposable under the id. Later notify
 * calls for the same id only push into that relay. cancel removes both entries and disposes the
 * pipeline, whose doOnDispose hook then cancels the system notification, so a later notify for the
 * id starts a fresh pipeline.
 */
package app.notification2

import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import app.notification3.NotificationChannelType
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import com.jakewharton.rxrelay2.BehaviorRelay
import timber.log.Timber

class AndroidNotificationManagerWrapper(
    private val context: Context,
    private val notificationManager: NotificationManager
) : NotificationManagerWrapper {

    /**
     * Relay per notification id; an entry here means a pipeline for that id is live.
     */
    private val notificationSubjects = hashMapOf<Int, BehaviorRelay<Notification>>()
    /**
     * Subscription per id, disposed on cancel.
     */
    private val notificationRelays = hashMapOf<Int, Disposable>()

    override fun notify(notificationId: Int, notification: Notification) {
        if (Timber.treeCount > 0) {
            Timber.v("notifySafely [notificationId $notificationId] [notification $notification]")
        }

        val subject = notificationSubjects[notificationId]

        when {
            subject != null -> subject.accept(notification)

            else -> {
                // Updates for one id go through a delayed relay; disposing it cancels the notification
                val newSubject = BehaviorRelay.createDefault(notification)
                val newRelay = newSubject
                    .delay(200, TimeUnit.MILLISECONDS, true)
                    .doOnDispose {
                        // Runs when cancel disposes this chain, so the system notification is
                        // removed together with the pipeline.
                        cancelInternal(notificationId)
                    }
                    .subscribe {
                        // delay without a scheduler argument runs on RxJava's computation
                        // scheduler, so the system notify call happens off the caller's thread.
                        notifyInternal(notificationId, it)
                    }

                notificationSubjects[notificationId] = newSubject
                notificationRelays[notificationId] = newRelay
            }
        }
    }

    override fun cancel(notificationId: Int) {
        if (Timber.treeCount > 0) {
            Timber.v("cancelSafely [notificationId $notificationId]")
        }

        notificationSubjects.remove(notificationId)
        // An id that was never notified has no entries, so cancelling it neither disposes anything
        // nor calls the system cancel.
        notificationRelays[notificationId]?.dispose()
        notificationRelays.remove(notificationId)
    }

    private fun notifyInternal(notificationId: Int, notification: Notification) {
        if (Timber.treeCount > 0) {
            Timber.v("notify [notificationId $notificationId] [notification $notification]")
        }

        notificationManager.notify(notificationId, notification)
    }

    private fun cancelInternal(notificationId: Int) {
        if (Timber.treeCount > 0) {
            Timber.v("cancel [notificationId $notificationId]")
        }

        notificationManager.cancel(notificationId)
    }

    override fun createChannels() {
        // Notification channels exist only from Android O; older versions need none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(NotificationChannelType.PLAYBACK)
            createChannel(NotificationChannelType.ATTACHMENTS)
            createChannel(NotificationChannelType.MESSAGES)
            createChannel(NotificationChannelType.DOWNLOAD)
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(type: NotificationChannelType) {
        val channel = notificationManager.getNotificationChannel(type.channelId)

        // An existing channel is left untouched, so changed settings below do not reach devices
        // that already created it.
        if (channel != null) {
            return
        }

        val channelName = context.getString(type.channelNameResId)
        val channelNew = NotificationChannel(type.channelId, channelName, type.importance).apply {
            setLockscreenVisibility(Notification.VISIBILITY_PUBLIC)
            setShowBadge(false)

            if (type.isSoundDisabled) {
                // A null sound and null attributes make the channel silent.
                setSound(null, null)
            }
        }

        notificationManager.createNotificationChannel(channelNew)
    }
}
