/*
 * Wraps the given id in a PaymentDeeplinkParam and passes it to the receiver's completeOne,
 * returning that Completable.
 */
package app.usecase

import io.reactivex.Completable

fun ThirdPartyUseCase.activateMethod(activationMethodId: String): Completable {
    return this.completeOne(PaymentDeeplinkParam(activationMethodId))
}
