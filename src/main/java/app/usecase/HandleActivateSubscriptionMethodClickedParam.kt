/*
 * Carries the id, payment URL and type of one subscription activation method.
 */
package app.usecase

import com.elnetec.data.memory.entity.enums.ActivationMethodType

data class HandleActivateSubscriptionMethodClickedParam(
    val methodId: String,
    val methodPaymentUrl: String,
    val methodType: ActivationMethodType
)
