/*
 * Routes a click on a subscription activation method to one of three destinations, and acts only
 * when the returned completable is subscribed. For a method restricted to non-anonymous users, an
 * anonymous user is sent to login with a deeplink that reopens activation for the same method id.
 * Failing that, if the subscription terms are not yet accepted and agreement text exists, the
 * activation dialog opens. Otherwise the payment URL is followed as a deeplink.
 */
package app.usecase

import app.deeplink.navigation.DeeplinkCreator
import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.DialogNavigator
import app.dialogs.Navigator
import app.legal.AgreementTextProvider
import app.player.AppPreferences
import app.auth2.UserSession
import app.model.NavigationOrigin
import login.LoginFragment
import io.reactivex.Completable

class LicenseGainedHandler(
    private val cachePrefs: AppPreferences,
    private val userManager: UserSession,
    private val deeplinkFactory: DeeplinkCreator,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val dialogNavigator: DialogNavigator,
    private val activityNavigator: Navigator,
    private val regulationsAgreementProvider: AgreementTextProvider
): ResultUseCase {

    override fun completeOne(param: HandleActivateSubscriptionMethodClickedParam): Completable {
        return Completable.fromAction {
            // "and" evaluates both operands, so both lookups always run
            when {
                param.methodType.nonAnonymousUserOnly and userManager.user!!.isAnonymous -> {
                    val loginArgs = LoginFragment.Args(
                        eventSource = NavigationOrigin.ACTIVATE_SUBSCRIPTION,
                        deeplinkToHandle = deeplinkFactory.createActivateSubscriptionDeeplink(param.methodId)
                    )
                    activityNavigator.goToLogin(loginArgs)
                }
                // The login branch is checked first, so an anonymous user never sees the agreement
                // dialog for a restricted method.
                !cachePrefs.isSubscriptionTosAgreement and regulationsAgreementProvider.hasAgreement() -> dialogNavigator.showActivation(param.methodId, param.methodPaymentUrl, param.methodType)
                else -> deeplinkNavigator.goTo(param.methodPaymentUrl)
            }
        }
    }

}
