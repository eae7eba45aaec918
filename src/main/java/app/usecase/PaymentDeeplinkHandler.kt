package app.usecase

import app.deeplink.navigation.DeeplinkNavigator
import app.dialogs.HostView
import jd.a_2
import yd.b_2

class PaymentDeeplinkHandler(
    private val getActivationMethodsInteractor: GetActivationMethodsInteractor,
    private val deeplinkNavigator: a_2<DeeplinkNavigator>,
    private val dialogNavigator: HostView,
) : ThirdPartyUseCase {
    /**
     * Nothing is opened when no method has the requested id or its paymentUrl is null. Errors go
     * to showNetworkError.
     */
    override fun handle(param: PaymentDeeplinkParam): b_2 {
        return fetchActivationMethods(getActivationMethodsInteractor, true)
            .p { activationMethods ->
                activationMethods.firstOrNull { it.id == param.activationMethodId }
                    ?.paymentUrl
                    ?.let(deeplinkNavigator.get()::goTo)
            }
            .doOnError(dialogNavigator::showNetworkError)
            .ignoreElement()
    }
}
