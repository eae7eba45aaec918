/*
 * On each subscription, calls showSplash for an anonymous user outside the KIDS flavor whose
 * isAnonUserTosAndPpAgreement preference is false.
 */
package app.usecase

import app.dialogs.HostView
import app.player.AppPreferences
import app.auth2.UserSession
import com.elnetec.AppFlavor
import io.reactivex.Completable

class ShowKidsConsentDialogInteractor(
    private val userManager: UserSession,
    private val appFlavor: AppFlavor,
    private val cachePrefs: AppPreferences,
    private val dialogNavigator: HostView
) : SessionAction {

    override fun getCompletable(): Completable =
        Completable.fromCallable { showConsentDialogIfNeeded() }

    private fun showConsentDialogIfNeeded() {
        val isKidsFlavor = appFlavor == AppFlavor.KIDS
        // A null user counts as not anonymous, so no dialog is shown.
        val isAnonymousUser = userManager.user?.isAnonymous ?: false
        // Parses as (!flag) == true, so this is true only when the preference is false.
        val isSearchDisabled = !cachePrefs.isAnonUserTosAndPpAgreement == true

        if (!isKidsFlavor && isAnonymousUser && isSearchDisabled) {
            dialogNavigator.showSplash()
        }
    }
}
