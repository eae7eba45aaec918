/*
 * Looks up the activation method whose Google Play subscription id matches the plan's and opens
 * the purchase screen with its SKU details. If nothing matches or the match has no SKU details, it
 * completes without navigating.
 */
package app.usecase

import app.dialogs.Navigator
import io.reactivex.Completable

class ActivationMethodsHandler(
    private val getActivationMethodsInteractor: ActivationMethodsFetcher,
    private val activityNavigator: Navigator
) : PlanRepository {

    override fun completeOne(plan: Plan): Completable =
        getActivationMethodsInteractor
            .fetchActivationMethods(false)
            .doOnSuccess { activationMethods ->
                activationMethods.firstOrNull {
                    it.googlePlaySubscriptionId == plan.googlePlaySubscriptionId
                }
                    ?.googlePlaySubscriptionSkuDetails?.let { skuDetails ->
                        activityNavigator.goToPurchase(skuDetails)
                    }
            }
            .ignoreElement()
}
