/*
 * Builds Android Intents for the app's screens and for system or outside actions, so callers can
 * start activities without knowing their classes or extra keys. Navigator.create wraps a Context
 * in an IntentFactory, and each factory method returns a new Intent without starting it. Most
 * in-app screens are fragments hosted by ContainerActivity. Their methods go through
 * containerIntent, which packs a ScreenId and a Parcelable argument object into
 * ContainerActivity.Args under the "ACTIVITY_ARGS" extra. Other methods target MainActivity,
 * CatalogActivity, OnboardingActivity or PlayerActivity directly, or build implicit intents for
 * settings, browsing, mail and sharing.
 */
package app.navigation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.provider.Settings
import app.args.FlagParcelable
import app.auth.RegisterFragment
import app.forgotpass.ForgotPasswordFragment
import eldalor.EldaLorFragment.Args as PreAuthArgs
import app.sollavia.SollaViaFragment
import com.elnetec.R
import com.elnetec.presentation.common.enums.ScreenId
import com.elnetec.presentation.screen.catalog.CatalogActivity
import com.elnetec.presentation.screen.container.ContainerActivity
import com.elnetec.presentation.screen.main.MainActivity
import com.elnetec.presentation.screen.onboarding.OnboardingActivity
import com.elnetec.presentation.screen.player.PlayerActivity
import embeddedweb.EldaLorFragment
import login.LoginFragment

object Navigator {

  fun create(context: Context) = IntentFactory(context)

  class IntentFactory(private val context: Context) {

    // Screens that take no input still pass a new FlagParcelable, because containerIntent requires
    // a Parcelable argument.
    fun activateSubscriptionIntent() = containerIntent(
      ScreenId.ACTIVATE_SUBSCRIPTION,
      FlagParcelable(),
      forceHomeAsUp = true
    )

    // Unlike mainIntent, this sets CLEAR_TOP with NEW_TASK, so it can be started from a
    // non-activity Context and drops any activities above an existing MainActivity; the deeplink
    // extra is left out when null.
    fun newTaskMainIntent(deeplinkToHandle: String? = null)
      = Intent(context, MainActivity::class.java).apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
      if (deeplinkToHandle != null) {
        putExtra("MA_DEEPLINK_TO_HANDLE", deeplinkToHandle)
      }
    }

    // Opens the system details screen for this app: data becomes a "package:" URI built from the
    // context's package name, and NEW_TASK lets a non-activity Context start it.
    fun appSettingsIntent(): Intent {
      val packageName = context.packageName
      return Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        data = Uri.fromParts("package", packageName, null)
      }
    }

    fun catalogIntent(args: CatalogActivity.Args) =
      Intent(context, CatalogActivity::class.java).apply {
        putExtra("ACTIVITY_ARGS", args)
      }

    fun changePassIntent() = containerIntent(
      ScreenId.CHANGE_PASS,
      FlagParcelable(),
      forceHomeAsUp = true
    )

    fun chooseStorageIntent() = containerIntent(
      ScreenId.CHOOSE_STORAGE,
      FlagParcelable(),
      forceHomeAsUp = true
    )

    fun clearDownloadedIntent() = containerIntent(
      ScreenId.CLEAR_DOWNLOADED,
      FlagParcelable(),
      forceHomeAsUp = true
    )

    fun eldaLorIntent(url: String): Intent {
      val args = EldaLorFragment.Args(url)
      return containerIntent(
        ScreenId.EMBEDDED_WEB_BROWSER,
        args,
        forceHomeAsUp = true,
        closeOnDeeplink = true
      )
    }

    fun viewUrlIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    fun forgotPassIntent(login: String): Intent {
      val args = ForgotPasswordFragment.Args(login)
      return containerIntent(ScreenId.FORGOT_PASS, args, forceHomeAsUp = true)
    }

    fun playStoreIntent(): Intent {
      val packageName = context.packageName
      val url = "https://play.google.com/store/apps/details?id=${packageName}"
      return viewUrlIntent(url)
    }

    fun loginIntent(args: LoginFragment.Args, forceHomeAsUp: Boolean): Intent {
      return containerIntent(ScreenId.LOGIN, args, forceHomeAsUp)
    }

    fun emailIntent(address: String, subject: String?, message: String?)
      = Intent(Intent.ACTION_SEND).apply {
      // The mailto: ACTION_SENDTO selector limits resolution to mail apps, while the outer
      // ACTION_SEND still carries the recipient array and the optional subject and text extras.
      selector = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
      putExtra(Intent.EXTRA_EMAIL, arrayOf(address))
      if (subject != null) {
        putExtra(Intent.EXTRA_SUBJECT, subject)
      }
      if (message != null) {
        putExtra(Intent.EXTRA_TEXT, message)
      }
      type = "text/plain"
    }

    // Uses the same target and deeplink extra as newTaskMainIntent but sets no flags, so the
    // activity joins the caller's task.
    fun mainIntent(deeplinkToHandle: String?) = Intent(
      context,
      MainActivity::class.java
    ).apply {
      if (deeplinkToHandle != null) {
        putExtra("MA_DEEPLINK_TO_HANDLE", deeplinkToHandle)
      }
    }

    fun onboardingIntent() = Intent(
      context,
      OnboardingActivity::class.java
    )

    fun playerIntent() = Intent(
      context,
      PlayerActivity::class.java
    ).apply {
      // REORDER_TO_FRONT brings an existing PlayerActivity forward instead of stacking a new
      // instance.
      addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
    }

    fun preAuthIntent(deeplinkToHandle: String?): Intent {
      val args = PreAuthArgs(deeplinkToHandle)
      return containerIntent(ScreenId.PRE_AUTH_P4, args, forceHomeAsUp = true)
    }

    fun sollaViaIntent(audiobookId: String) : Intent {
      val args = SollaViaFragment.Args(audiobookId = audiobookId)
      return containerIntent(
          fragmentType = ScreenId.RECOMMEND_AFTER,
          fragmentArgs = args,
          forceHomeAsUp = true,
      )
    }

    fun registerIntent(args: RegisterFragment.Args)
      = containerIntent(ScreenId.REGISTER, args, forceHomeAsUp = true)

    // The !! throws a NullPointerException when the package manager finds no launch intent for
    // this package; the assignment replaces any flags already on the returned intent.
    fun launchIntent() = context.packageManager
        .getLaunchIntentForPackage(context.packageName)!!.apply {
          flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
        }

    fun settingsRootIntent() = containerIntent(
      ScreenId.SETTINGS_ROOT,
      FlagParcelable(),
      forceHomeAsUp = true,
      closeOnDeeplink = true)

    // Builds a story-share intent of type image/jpeg whose extras carry the image URI, the
    // attribution link, both background colour strings and this package as the source; it names no
    // target package.
    fun instagramStoryIntent(attributeLink: String, imageUri: Uri, topColorHex: String, bottomColorHex: String) : Intent {
      return Intent("com.instagram.share.ADD_TO_STORY").apply {
        val packageName = context.packageName
        setType("image/jpeg")
        putExtra("source_application", packageName)
        putExtra("interactive_asset_uri", imageUri)
        putExtra("content_url", attributeLink)
        putExtra("top_background_color", topColorHex)
        putExtra("bottom_background_color", bottomColorHex)
      }
    }

    fun shareChooserIntent(message: String): Intent {
      val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, message)
        type = "text/plain"
      }

      // Wraps the plain-text send in the system chooser, titled with R.string.menu_share, so the
      // user picks the receiving app.
      return Intent.createChooser(sendIntent, context.getString(R.string.menu_share))
    }

    // Every ContainerActivity screen goes through here: fragmentType selects the hosted screen,
    // which reads fragmentArgs. forceHomeAsUp may be null. closeOnDeeplink defaults to false, and
    // only eldaLorIntent and settingsRootIntent set it to true.
    private fun containerIntent(
      fragmentType: ScreenId,
      fragmentArgs: Parcelable,
      forceHomeAsUp: Boolean?,
      closeOnDeeplink: Boolean = false): Intent {
      return Intent(context, ContainerActivity::class.java).apply {
        putExtra(
          "ACTIVITY_ARGS",
          ContainerActivity.Args(fragmentType, fragmentArgs, forceHomeAsUp, closeOnDeeplink)
        )
      }
    }
  }

}
