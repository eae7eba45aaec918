/*
 * Sends finished Google Play subscription purchases to the backend once per order. When
 * subscriptions are supported, purchases are filtered in this order: PURCHASED state, order id not
 * yet in the synced set kept in preferences, and a SKU matching an activation method. For a
 * signed-in user, each remaining purchase is registered through the API. Otherwise the settings
 * dialog is shown after a short delay if any purchases remain. Each successful registration
 * records its order id so later runs skip it, schedules a user data refresh and publishes on the
 * sync relay.
 */
package app.usecase

import app.ext.emptyCompletable
import app.ext.subscribeCompletableOn
import app.ext.subscribeCompletableOnJobLogged
import app.ext.subscribeSingleOn
import app.auth2.UserSession
import app.dialogs.HostView
import app.notification.base.SchedulersProvider
import app.player.AppPreferences
import app.state.ValueRelay
import billing.subscription.BillingWrapper
import com.android.billingclient.api.Purchase
import com.elnetec.data.memory.entity.ActivationMethod
import io.reactivex.Completable
import io.reactivex.Single
import app.api.MainApiService
import timber.log.Timber
import java.util.concurrent.TimeUnit

class GooglePlaySubscriptionSync(
        private val schedulersProvider: SchedulersProvider,
        private val getActivationMethodsInteractor: ActivationMethodsFetcher,
        private val refreshUserDataInteractor: RefreshUserDataInteractor,
        private val googlePlaySubscriptionPurchaseSynchronized: ValueRelay.ErrorStateRelay,
        private val cachePrefs: AppPreferences,
        private val userManager: UserSession,
        private val dialogNavigator: HostView,
        private val mainApiService: MainApiService,
        private val billingClientWrapper: BillingWrapper
) : SubscriptionRegistrar {

    /**
     * When subscriptions are unsupported, this completes at once without reading purchases.
     */
    override fun getCompletable(): Completable {
        return billingClientWrapper.observeGoogleSubsSupported()
                .flatMapCompletable { subsSupported ->
                    if (subsSupported) {
                        registerSubscriptions()
                    } else {
                        emptyCompletable()
                    }
                }
    }

    private fun registerSubscriptions(): Completable {
        // The two local filters run before the activation methods are fetched, so that fetch only
        // filters purchases that still need syncing.
        return billingClientWrapper.getPurchases()
                .map(FinishedPurchaseFilter)
                .map(::filterUnsyncedPurchases)
                .flatMap(::filterByActivationMethods)
                .flatMapCompletable { finishedUnsyncedPurchasesForCurrentCatalog ->
                    if (userManager.isAuthenticated) {
                        registerPurchases(finishedUnsyncedPurchasesForCurrentCatalog)
                    } else {
                        showDelayedUnsyncedDialog(finishedUnsyncedPurchasesForCurrentCatalog)
                    }
                }
    }

    /**
     * Waits one second before calling showUnsyncedDialog, which shows the dialog only when the
     * list is non-empty.
     */
    private fun showDelayedUnsyncedDialog(finishedUnsyncedPurchasesForCurrentCatalog: List<Purchase>): Completable =
            emptyCompletable()
                    .delay(1, TimeUnit.SECONDS)
                    .andThen(Completable.fromCallable { showUnsyncedDialog(finishedUnsyncedPurchasesForCurrentCatalog) })


    private fun filterByActivationMethods(finishedUnsyncedPurchases: List<Purchase>): Single<List<Purchase>> {
        return getActivationMethodsInteractor.fetchActivationMethods(false)
                .subscribeSingleOn(schedulersProvider)
                .map(ActivationMethodFilter(finishedUnsyncedPurchases))
    }

    // Keeps only purchases whose SKU matches a Google Play subscription id of one of the activation methods.
    private class ActivationMethodFilter(private val purchases: List<Purchase>) : (List<ActivationMethod>) -> List<Purchase> {

        /**
         * A purchase with several SKUs is kept when any one of them matches, and with no
         * activation methods the result is empty.
         */
        override fun invoke(activationMethods: List<ActivationMethod>): List<Purchase> =
                purchases.filterTo(ArrayList()) { purchase ->
                    activationMethods.any { activationMethod ->
                        purchase.skus.any { sku ->
                            sku == activationMethod.googlePlaySubscriptionId
                        }
                    }
                }
    }

    /**
     * Dedupes by order id against the preferences set that registerPurchase grows. For example, an
     * order already registered in an earlier run is dropped here.
     */
    private fun filterUnsyncedPurchases(finishedPurchases: List<Purchase>): List<Purchase> =
            finishedPurchases.filterTo(ArrayList()) { purchase ->
                !cachePrefs.syncedPurchasesOrderIdsSet.contains(purchase.orderId)
            }

    private object FinishedPurchaseFilter : (List<Purchase>) -> List<Purchase> {
        override fun invoke(purchases: List<Purchase>): List<Purchase> =
                purchases.filterTo(ArrayList()) { purchase ->
                    purchase.purchaseState == Purchase.PurchaseState.PURCHASED
                }
    }

    private fun showUnsyncedDialog(finishedUnsyncedPurchasesForCurrentCatalog: List<Purchase>) {
        if (finishedUnsyncedPurchasesForCurrentCatalog.isNotEmpty()) {
            dialogNavigator.showSettings()
        }
    }

    /**
     * The registrations are merged, so they run concurrently and the result completes only after
     * all of them succeed. An empty list completes at once, and an error from any call ends the
     * merged Completable. Each purchase is marked synced only when its own call completes.
     */
    private fun registerPurchases(finishedUnsyncedPurchasesForCurrentCatalog: List<Purchase>): Completable =
            finishedUnsyncedPurchasesForCurrentCatalog
                    .map { purchase ->
                        mainApiService.registerGoogleSubscription(purchase.purchaseToken, purchase.orderId)
                                .subscribeCompletableOn(schedulersProvider)
                                .doOnComplete { registerPurchase(purchase) }
                    }
                    .let { Completable.merge(it) }

    private fun registerPurchase(purchase: Purchase) {
        // Skips the log call when no Timber tree is planted.
        if (Timber.treeCount > 0) {
            Timber.d("registerGoogleSubscription success")
        }
        // Recording the order id here is what keeps filterUnsyncedPurchases from registering this
        // purchase again.
        cachePrefs.syncedPurchasesOrderIdsSet = cachePrefs.syncedPurchasesOrderIdsSet + purchase.orderId

        // The refresh is subscribed on its own, three seconds later, and is not part of the
        // returned Completable, so it does not delay or fail the registration.
        refreshUserDataInteractor
                .getCompletable()
                .delaySubscription(3, TimeUnit.SECONDS)
                .subscribeCompletableOnJobLogged(schedulersProvider)
        googlePlaySubscriptionPurchaseSynchronized.publish(Unit)
    }

}
