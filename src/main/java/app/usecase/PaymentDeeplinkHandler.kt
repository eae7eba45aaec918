/*
 * Fetches activation methods and navigates to the payment URL of the one whose id matches the
 * param, using the lazily obtained DeeplinkNavigator. No match or a null URL means no navigation.
 * A fetch error shows a network error and still fails the returned Completable.
 */
package app.usecase

import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.HostView
import dagger.Lazy
import io.reactivex.Completable

class PaymentDeeplinkHandler(
    private val getActivationMethodsInteractor: ActivationMethodsFetcher,
    private val deeplinkNavigator: Lazy<DeeplinkNavigator>,
    private val dialogNavigator: HostView,
) : ThirdPartyUseCase {
    override fun completeOne(param: PaymentDeeplinkParam): Completable {
        return getActivationMethodsInteractor.fetchActivationMethods(true)
            .doOnSuccess { activationMethods ->
                activationMethods.firstOrNull { it.id == param.activationMethodId }
                    ?.paymentUrl
                    ?.let(deeplinkNavigator.get()::goTo)
            }
            .doOnError(dialogNavigator::showNetworkError)
            .ignoreElement()
    }
}
