package app.usecase

import io.reactivex.Completable

/**
 * Wraps the subscription id in a Plan and passes it to completeOne.
 */
fun PlanRepository.requestBySubscriptionId(googlePlaySubscriptionId: String): Completable {
    return completeOne(Plan(googlePlaySubscriptionId))
}
