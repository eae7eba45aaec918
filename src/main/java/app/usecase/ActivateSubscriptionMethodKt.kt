/*
 * Wraps a method's id, payment URL and type in one param and passes it to completeOne on
 * ResultUseCase.
 */
package app.usecase

import com.elnetec.data.memory.entity.enums.ActivationMethodType

fun ResultUseCase.activateSubscriptionMethod(methodId: String, methodPaymentUrl: String, methodType: ActivationMethodType) =
    completeOne(HandleActivateSubscriptionMethodClickedParam(methodId = methodId, methodPaymentUrl = methodPaymentUrl, methodType = methodType))
