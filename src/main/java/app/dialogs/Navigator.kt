/*
 * Declares the navigation contract that screens call to move around the app. It covers opening
 * screens and links, writing email, starting purchase, review and in-app update flows, finishing
 * activities and signing out, without the caller knowing how each step is carried out.
 */
package app.dialogs

import app.auth.RegisterFragment
import app.usecase.SignOutScope
import com.android.billingclient.api.SkuDetails
import com.elnetec.presentation.screen.catalog.CatalogActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import login.LoginFragment

interface Navigator {

    fun goToHome()
    fun goToWebUrl(url : String)
    fun goToRegister(login: String)
    fun goToPlayer(args: RegisterFragment.Args)
    fun goToLibrary()
    fun goToSettings()
    fun goToAbout()
    fun goToHelp(url: String)
    fun goToDownloads()
    fun goToMainWithFlag(restart: Boolean)
    /**
     * legacy defaults to true, and Kotlin makes implementations inherit that default, so callers
     * may leave it out.
     */
    fun goToLogin(args: LoginFragment.Args, legacy: Boolean = true)
    fun goToLogout(logoutParam: SignOutScope)
    fun startAppReviewFlow()
    fun goToCatalog()
    fun sendEmail(email: String, title: String, message: String)
    fun goToPreAuthP4(activity: String? = null)
    fun goToTerms(url: String)
    fun goToCatalogArgs(args: CatalogActivity.Args)
    fun goToStore()
    fun goToUpdateInfo()
    fun goToPrivacy()
    fun closeAll()
    fun goToAudiobook(audiobookId: String)
    fun goToMain(message: String? = null)
    fun goToSearch()
    /**
     * updateType carries the AppUpdateType annotation, so it is expected to be one of the Play
     * Core update type constants.
     */
    fun goToAppUpdate(appUpdateInfo: AppUpdateInfo, @AppUpdateType updateType: Int)
    fun goToBack()
    fun showError(message: String)
    fun goToPurchase(skuDetails: SkuDetails)
    fun goToChangePassword()
    fun goToChooseStorage()
}
