/*
 * Keeps one home-screen app shortcut that resumes the last played audiobook in the player. After
 * start runs on API 25 or higher, each id emitted by the played-audiobook stream in AppPreferences
 * rebuilds the dynamic shortcut list. A non-empty id yields one shortcut whose intent opens the
 * player deeplink, and an empty id yields an empty list. The stream is subscribed through
 * subscribeObservableOnJobLogged with the schedulers provider.
 */
package app.shortcut

import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.net.Uri
import android.os.Build
import app.deeplink.navigation.DeeplinkCreator
import app.ext.subscribeObservableOnJobLogged
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import com.elnetec.R

class DynamicShortcutPublisher(
    val context: Context,
    private val schedulersProvider: SchedulersProvider,
    private val cachePrefs: AppPreferences,
    val deeplinkBuilder: DeeplinkCreator
) :
    ShortcutHandler {

    companion object {
        private const val PLAY_CURRENT_SHORTCUT_ID = "PLAY_CURRENT_SHORTCUT_ID"
    }

    /**
     * Set only on API 25+ in start and read only there.
     */
    private lateinit var shortcutManager: ShortcutManager

    override fun start() {
        // ShortcutManager exists only from API 25 (N_MR1), so on older devices start does nothing
        // and no shortcut is published.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = context.getSystemService(Context.SHORTCUT_SERVICE) as ShortcutManager
            cachePrefs.observePlayedAudiobookId
                .doOnNext { playedAudiobookId ->
                    val shortcuts = mutableListOf<ShortcutInfo>()
                    // An empty id means nothing has been played yet
                    if (playedAudiobookId != "") {
                        val deeplink = deeplinkBuilder.createPlayerDeeplink(playedAudiobookId)
                        // The fixed id means each newly played audiobook replaces the same
                        // shortcut rather than adding another one.
                        val shortcut1 =
                            ShortcutInfo.Builder(context, PLAY_CURRENT_SHORTCUT_ID)
                                .setIntent(Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).apply {
                                    putExtra("AS_APP_SHORTCUT_DEEPLINK", true)
                                })
                                .setShortLabel(context.getString(R.string.app_shortcut_resume_playing))
                                .setLongLabel(context.getString(R.string.app_shortcut_resume_playing))
                                .setIcon(Icon.createWithResource(context, R.drawable.vic_play_circle_filled))
                                .build()
                        shortcuts.add(shortcut1)
                    }
                    // Assigning dynamicShortcuts replaces the whole set, so an empty list removes
                    // the earlier resume shortcut.
                    shortcutManager.dynamicShortcuts = shortcuts
                }
                .subscribeObservableOnJobLogged(schedulersProvider)
        }
    }
}
