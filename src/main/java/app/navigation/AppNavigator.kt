/*
 * Starts screens and external actions from an Activity. Each function asks a fresh Navigator,
 * built from that activity, for an intent and launches it at once, so nothing is kept between
 * calls. Most functions use startActivity. Three use startActivityForResult: two with request code
 * 101 and one with 103, and the calling activity's onActivityResult receives those codes. A few
 * functions guard against having no app to handle the intent, and restartApp can restart the whole
 * process.
 */
package app.navigation

import android.app.Activity
import android.content.ActivityNotFoundException
import app.auth.RegisterFragment
import app.browser.MapsCustomTabLauncher
import app.optional.BatteryOptimizationHelper
import com.elnetec.presentation.screen.catalog.CatalogActivity
import com.jakewharton.processphoenix.ProcessPhoenix
import login.LoginFragment

object AppNavigator {

    fun openMain(activity: Activity) =
        activity.startActivity(Navigator.create(activity).newTaskMainIntent())

    fun openCatalog(activity: Activity, args: CatalogActivity.Args) =
        activity.startActivity(Navigator.create(activity).catalogIntent(args))

    fun openLibrary(activity: Activity) =
        activity.startActivity(Navigator.create(activity).playerIntent())

    fun openSearch(activity: Activity) =
        activity.startActivity(Navigator.create(activity).onboardingIntent())

    fun openPlayer(activity: Activity, args: LoginFragment.Args, isFullScreen: Boolean) =
        activity.startActivity(Navigator.create(activity).loginIntent(args, isFullScreen))

    /**
     * Shares request code 101 with openLoginForResult, so a result handler cannot tell the two
     * apart by code alone.
     */
    fun openSignInForResult(activity: Activity) =
        activity.startActivityForResult(Navigator.create(activity).settingsRootIntent(), 101)

    fun openLoginForResult(activity: Activity, url: String) =
        activity.startActivityForResult(
            Navigator.create(activity).eldaLorIntent(url),
            101
        )

    /**
     * Request code 103 marks results from this screen, and login is passed into forgotPassIntent.
     */
    fun openRegister(activity: Activity, login: String) =
        activity.startActivityForResult(
            Navigator.create(activity).forgotPassIntent(login),
            103
        )

    fun openCart(activity: Activity) =
        activity.startActivity(Navigator.create(activity).activateSubscriptionIntent())

    fun openProfile(activity: Activity, message: String?) =
        activity.startActivity(Navigator.create(activity).mainIntent(message))

    fun openDownloads(activity: Activity) =
        activity.startActivity(Navigator.create(activity).clearDownloadedIntent())

    fun openSubscription(activity: Activity) {
        // createIntent can return null, as the safe call shows; in that case nothing is started
        // and the call ends silently.
        BatteryOptimizationHelper.createIntent(activity, returnIntent = true)?.let(activity::startActivity)
    }

    fun sendEmail(activity: Activity, email: String, subject: String, message: String) {
        val intent = Navigator.create(activity).emailIntent(email, subject, message)
        // resolveActivity returns null when no installed app accepts the intent, so the mail
        // request is dropped instead of throwing ActivityNotFoundException.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        }
    }

    fun openExternalUrl(activity: Activity, url: String) {
        // startActivity throws ActivityNotFoundException when no app can view the URL; the catch
        // swallows it, so the call then does nothing.
        try {
            activity.startActivity(Navigator.create(activity).viewUrlIntent(url))
        } catch (e: ActivityNotFoundException) {
        }
    }

    fun openLink(activity: Activity, url: String) {
        // Hands the URL to MapsCustomTabLauncher together with a lambda that opens it through
        // openExternalUrl.
        MapsCustomTabLauncher.openUrl(activity, url) { openExternalUrl(activity, url) }
    }

    fun openCategory(activity: Activity, category: String?) =
        activity.startActivity(Navigator.create(activity).preAuthIntent(category))

    fun openAudiobook(activity: Activity, audiobookId: String) =
        activity.startActivity(Navigator.create(activity).sollaViaIntent(audiobookId))

    fun openFilter(activity: Activity, args: RegisterFragment.Args) =
        activity.startActivity(Navigator.create(activity).registerIntent(args))

    fun restartApp(activity: Activity, withProcessPhoenix: Boolean) {
        // Unlike the other functions, this Navigator is built from baseContext rather than from
        // the activity itself.
        val intent = Navigator.create(activity.baseContext).launchIntent()

        when {
            // triggerRebirth ends the current process and starts a new one with the launch intent,
            // which resets all in-memory state; the other branch only starts the intent in the
            // existing process.
            withProcessPhoenix -> ProcessPhoenix.triggerRebirth(activity, intent)
            !withProcessPhoenix -> activity.startActivity(intent)
        }
    }

    fun openHelp(activity: Activity) =
        activity.startActivity(Navigator.create(activity).appSettingsIntent())

    fun openWebPage(activity: Activity, url: String) =
        activity.startActivity(Navigator.create(activity).shareChooserIntent(url))

    fun openChangePassword(activity: Activity) =
        activity.startActivity(Navigator.create(activity).changePassIntent())

    fun openChooseStorage(activity: Activity) =
        activity.startActivity(Navigator.create(activity).chooseStorageIntent())
}
