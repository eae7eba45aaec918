/*
 * Carries out each Navigator action by passing a lambda to np.whenAvailable, which hands it the
 * host to act on. Most actions pass the host's activity and the arguments to a static AppNavigator
 * helper. A few finish activities directly or go back through the host. Purchase and checkout
 * flows come from the host as completables that are subscribed with the schedulers provider, while
 * logout blocks on the use case before restarting.
 */
package app.dialogs

import app.auth.RegisterFragment
import app.ext.subscribeCompletableOnJobLogged
import app.navigation.AppNavigator
import app.notification.base.SchedulersProvider
import app.usecase.GetPackUseCase
import app.usecase.SignOutScope
import dagger.Lazy
import com.android.billingclient.api.SkuDetails
import com.elnetec.presentation.screen.catalog.CatalogActivity
import com.elnetec.presentation.screen.player.PlayerActivity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import login.LoginFragment
import timber.log.Timber

/**
 * The sign-out use case sits behind dagger Lazy, so it is created only on the first get(), and
 * only goToLogout calls that.
 */
class NavigatorImpl constructor(private val schedulersProvider: SchedulersProvider,
                                private val np: HostPresenter,
                                private val logoutInteractor: Lazy<GetPackUseCase>) : Navigator {
    override fun goToHome() {
        np.whenAvailable {
            AppNavigator.openCart(it.activity)
        }
    }

    override fun goToWebUrl(url : String) {
        np.whenAvailable {
            AppNavigator.openLoginForResult(it.activity, url)
        }
    }

    override fun goToRegister(login: String) {
        np.whenAvailable {
            AppNavigator.openRegister(it.activity, login)
        }

    }

    override fun goToPlayer(args: RegisterFragment.Args) {
        np.whenAvailable {
            AppNavigator.openFilter(it.activity, args)
        }
    }


    override fun goToLibrary() {
        np.whenAvailable {
            // Delegates to the host's goBack rather than opening a screen.
            it.goBack()
        }
    }

    override fun goToSettings() {
        np.whenAvailable {
            AppNavigator.openSubscription(it.activity)
        }
    }

    override fun goToAbout() {
        np.whenAvailable {
            AppNavigator.openDownloads(it.activity)
        }
    }

    override fun goToHelp(url: String) {
        np.whenAvailable {
            AppNavigator.openLink(it.activity, url)
        }
    }

    override fun goToDownloads() {
        np.whenAvailable {
            // Finishes only the current activity, unlike closeAll, which also finishes the
            // activities below it in the task that share its affinity.
            it.activity.finish()
        }
    }

    override fun goToMainWithFlag(restart: Boolean) {
        np.whenAvailable {
            // finishAffinity only requests the finishing, so the same activity can still be passed
            // to restartApp on the next line; restart is passed on unchanged.
            it.activity.finishAffinity()
            AppNavigator.restartApp(it.activity, restart)
        }
    }

    override fun goToLogin(args: LoginFragment.Args, legacy: Boolean) {
        np.whenAvailable {
            AppNavigator.openPlayer(it.activity, args, legacy)
        }
    }

    override fun goToLogout(logoutParam: SignOutScope) {
        np.whenAvailable {
            // A failed logout leaves the app as it is, without a restart
            try {
                // blockingAwait holds the thread running this lambda until the completable ends
                // and rethrows its error, which the catch below logs. Only after success does
                // goToMainWithFlag(false) run, and it goes through whenAvailable again.
                logoutInteractor.get().completeOne(logoutParam).blockingAwait()
                goToMainWithFlag(false)
            } catch (throwable: Exception) {
                Timber.e(throwable, "Logout failed")
            }
        }
    }

    override fun startAppReviewFlow() {
        np.whenAvailable {
            // The completable from the host's createCheckoutFlow is subscribed through
            // subscribeCompletableOnJobLogged with the schedulers provider; its outcome is not
            // returned to the caller.
            it.createCheckoutFlow().subscribeCompletableOnJobLogged(schedulersProvider)
        }
    }

    override fun goToCatalog() {
        np.whenAvailable {
            AppNavigator.openMain(it.activity)
        }
    }

    override fun sendEmail(email: String, title: String, message: String) {
        np.whenAvailable {
            AppNavigator.sendEmail(it.activity, email, title, message)
        }
    }

    override fun goToPreAuthP4(activity: String?) {
        np.whenAvailable {
            AppNavigator.openCategory(it.activity, activity)
        }
    }

    override fun goToTerms(url: String) {
        np.whenAvailable {
            AppNavigator.openExternalUrl(it.activity, url)
        }
    }

    override fun goToCatalogArgs(args: CatalogActivity.Args) {
        np.whenAvailable {
            AppNavigator.openCatalog(it.activity, args)
        }
    }

    override fun goToStore() {
        np.whenAvailable {
            // Checks the host itself, not its activity. A PlayerActivity host turns the call into
            // a no-op, and any other host opens sign-in for result.
            if (it is PlayerActivity) return@whenAvailable
            AppNavigator.openSignInForResult(it.activity)
        }
    }

    override fun goToUpdateInfo() {
        np.whenAvailable {
            AppNavigator.openLibrary(it.activity)
        }
    }

    override fun goToPrivacy() {
        np.whenAvailable {
            AppNavigator.openSearch(it.activity)
        }
    }

    override fun closeAll() {
        np.whenAvailable {
            it.activity.finishAffinity()
        }
    }

    override fun goToAudiobook(audiobookId: String) {
        np.whenAvailable {
            AppNavigator.openAudiobook(it.activity, audiobookId)
        }
    }

    override fun goToMain(message: String?) {
        np.whenAvailable {
            AppNavigator.openProfile(it.activity, message)
        }
    }

    override fun goToSearch() {
        np.whenAvailable {
            // Only a PlayerActivity host is finished; for any other host the call does nothing.
            if (it is PlayerActivity) {
                it.finish()
            }
        }
    }

    override fun goToAppUpdate(appUpdateInfo: AppUpdateInfo, @AppUpdateType updateType : Int) {
        np.whenAvailable {
            // The update info and type are passed unchanged to the host's startUpdateFlow.
            it.startUpdateFlow(appUpdateInfo, updateType)
        }
    }

    override fun goToBack() {
        np.whenAvailable {
            AppNavigator.openHelp(it.activity)
        }
    }

    override fun showError(message: String) {
        np.whenAvailable {
            // The message is passed unchanged to openWebPage as its second argument.
            AppNavigator.openWebPage(it.activity, message)
        }
    }

    override fun goToPurchase(skuDetails: SkuDetails) {
        np.whenAvailable {
            // Follows the same pattern as the checkout flow: the host builds a purchase
            // completable for the given SkuDetails, which is subscribed with logging and not
            // awaited.
            it.createPurchaseFlow(skuDetails).subscribeCompletableOnJobLogged(schedulersProvider)
        }
    }

    override fun goToChangePassword() {
        np.whenAvailable {
            AppNavigator.openChangePassword(it.activity)
        }
    }

    override fun goToChooseStorage() {
        np.whenAvailable {
            AppNavigator.openChooseStorage(it.activity)
        }
    }
}
