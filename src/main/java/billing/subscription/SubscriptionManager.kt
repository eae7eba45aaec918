/*
 * Starts a background sync of subscription purchases once billing reports subscriptions as
 * supported. start() asks the billing wrapper, and on true merges two streams: successful purchase
 * updates, and changes of the logged-in user by id. Each emission from either stream runs the
 * registration completable. Along the way, the purchase stream removes order ids in the update
 * from the stored synced set. It publishes the success event or shows a cancelled or failed
 * content state, then lets only Success through.
 */
package billing.subscription

import android.annotation.SuppressLint
import app.auth2.UserSession
import com.elnetec.data.memory.entity.User
import com.elnetec.presentation.common.base.host.enums.ContentState
import diagnostics.ErrorReporter
import app.dialogs.HostView
import app.state.ValueRelay as AppEvents
import app.ext.filterPresentObservable
import app.ext.subscribeCompletableOnAndObserveOn
import com.gen.rxbilling.client.PurchasesUpdate
import app.player.AppPreferences
import app.notification.base.SchedulersProvider
import app.usecase.SubscriptionRegistrar as CompletableUseCase
import io.reactivex.Observable
import timber.log.Timber

class SubscriptionManager(
        private val schedulersProvider: SchedulersProvider,
        private val cachePrefs: AppPreferences,
        private val userManager: UserSession,
        private val billingClientWrapper: BillingWrapper,
        private val registerSubPurchaseUpdatesInteractor: CompletableUseCase,
        private val googlePlaySubscriptionPurchaseSuccessEvent: AppEvents.ThrowableRelay,
        private val dialogNavigator: HostView
) : SubscriptionService {

    private fun subscribeToPurchaseUpdates() {
        // The merge ends on the first error from either source. That error is reported and logged,
        // and nothing triggers a sync after that.
        Observable.merge(purchaseUpdatesObservable(), observeUserChanges())
                .subscribe(
                        { syncAfterPurchaseUpdate(it) },
                        { throwable ->
                            ErrorReporter.recordError(throwable, "Purchases observation failed with throwable $throwable")
                            val logger = Timber.Forest
                            if (logger.treeCount > 0) {
                                logger.e(throwable, "Purchases observation failed with throwable $throwable")
                            }
                        }
                )
    }

    /**
     * The argument is either a PurchasesUpdate or a User and is not read. Any emission simply
     * causes one sync run.
     */
    private fun syncAfterPurchaseUpdate(update: Any) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("Successful purchase update or registered user logged in, triggering sync")
        }

        // Each call subscribes a new registration run on the provider's schedulers. Failures are
        // only debug-logged, not reported, and do not stop the outer stream.
        registerSubPurchaseUpdatesInteractor.getCompletable()
                .subscribeCompletableOnAndObserveOn(schedulersProvider)
                .subscribe(
                        {
                            val successLogger = Timber.Forest
                            if (successLogger.treeCount > 0) {
                                successLogger.d("Register updates success")
                            }
                        },
                        { error ->
                            val errorLogger = Timber.Forest
                            if (errorLogger.treeCount > 0) {
                                errorLogger.d("Error $error")
                            }
                        })

    }

    /**
     * Users are compared by id only, so re-emitting the same user with other fields changed does
     * not resync. For example, ids 5, 5, 7 produce syncs for 5 and 7.
     */
    private fun observeUserChanges() =
            userManager.observeUser().filterPresentObservable()
                    .distinctUntilChanged { old, user -> old.id == user.id }
                    .doOnNext { consumeUserChange(it) }

    private fun consumeUserChange(user: User) {
        val logger = Timber.Forest
        if (logger.treeCount > 0) {
            logger.d("User change detected")
        }
    }

    private fun purchaseUpdatesObservable(): Observable<PurchasesUpdate> {
        // The two doOnNext steps run for every update type before filtering, so Canceled and
        // Failed updates still prune the stored set and show their state.
        return billingClientWrapper.observePurchaseUpdates()
                .doOnNext { purchasesUpdate ->
                    val allPurchasesSkuIds =
                            purchasesUpdate.purchases.map { purchase -> purchase.orderId }
                    // Order ids present in this update are dropped from the stored synced set. For
                    // example, stored {A, B} with an update containing B leaves {A}.
                    val activeDownloads = cachePrefs.syncedPurchasesOrderIdsSet.toMutableSet()
                    activeDownloads.removeAll(allPurchasesSkuIds.toSet())
                    cachePrefs.syncedPurchasesOrderIdsSet = activeDownloads
                }
                .doOnNext { purchasesUpdate ->
                    when (purchasesUpdate) {
                        is PurchasesUpdate.Success -> {
                            val logger = Timber.Forest
                            if (logger.treeCount > 0) {
                                logger.d("Purchase success [purchases ${purchasesUpdate.purchases}]")
                            }
                            // Only the Success outcome publishes the success event. The other two
                            // show a content state instead.
                            googlePlaySubscriptionPurchaseSuccessEvent.publish(Unit)
                        }
                        is PurchasesUpdate.Canceled -> {
                            val logger = Timber.Forest
                            if (logger.treeCount > 0) {
                                logger.d("Purchase canceled [purchases ${purchasesUpdate.purchases}]")
                            }
                            dialogNavigator.showContentState(ContentState.GOOGLE_PLAY_SUB_PURCHASE_CANCELLED)
                        }
                        is PurchasesUpdate.Failed -> {
                            val logger = Timber.Forest
                            if (logger.treeCount > 0) {
                                logger.d("Purchase failed [purchases ${purchasesUpdate.purchases}]")
                            }
                            dialogNavigator.showContentState(ContentState.GOOGLE_PLAY_SUB_PURCHASE_FAILED)
                        }
                    }
                }
                .filter { it is PurchasesUpdate.Success }
                .doOnNext {
                    val logger = Timber.Forest
                    if (logger.treeCount > 0) {
                        logger.d("Successful purchase update")
                    }
                }
    }

    private fun consumeGoogleSubsEnabled(enabled: Boolean) {
        if (enabled) subscribeToPurchaseUpdates()
    }

    @SuppressLint("CheckResult")
    override fun start() {
        // Each call to start() subscribes again. If subscriptions are supported, it also sets up
        // another purchase and user subscription.
        billingClientWrapper.observeGoogleSubsSupported().subscribe { consumeGoogleSubsEnabled(it) }
    }
}
