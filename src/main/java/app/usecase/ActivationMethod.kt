package app.usecase

import yd.b_2

/**
 * Wraps the id in PaymentDeeplinkParam and returns the execute result as is.
 */
fun ThirdPartyUseCase.activateMethod(activationMethodId: String): b_2 {
    return this.execute(PaymentDeeplinkParam(activationMethodId))
}
