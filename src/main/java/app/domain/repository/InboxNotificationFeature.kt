/*
 * Mirrors the cached inbox notification count onto the launcher icon badge through ShortcutBadger.
 * start() makes this one subscription, and only when the app flavor reports the inbox as enabled.
 */
package app.domain.repository

import android.content.Context
import app.ext.subscribeObservableOnJobLogged
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import com.elnetec.AppFlavor
import me.leolin.shortcutbadger.ShortcutBadger

class InboxNotificationFeature(
    private val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val cachePrefs: AppPreferences,
    private val appFlavor: AppFlavor
) : NotificationFeature {

    private fun inboxNotificationsBadge() {
        // Every sort-order value is passed to ShortcutBadger.applyCount with the context.
        cachePrefs.observeInboxNotificationCount
            .doOnNext { ShortcutBadger.applyCount(context, it) }
            .subscribeObservableOnJobLogged(schedulersProvider)
    }

    override fun start() {
        // When the flavor has no inbox, nothing is subscribed, so this class never touches the
        // badge.
        if (appFlavor.isInboxEnabled()) {
            inboxNotificationsBadge()
        }
    }
}
