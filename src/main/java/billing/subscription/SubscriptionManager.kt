package billing.subscription

import android.annotation.SuppressLint
import app.auth2.UserSession
import com.elnetec.data.memory.entity.User
import com.elnetec.presentation.common.base.host.enums.ContentState
import diagnostics.ErrorReporter
import app.dialogs.HostView
import events.AppEvents
import ext.filterPresent
import app.ext.subscribeCompletableOnAndObserveOn
import hb.a_2
import app.player.AppPreferences
import app.notification.base.SchedulersProvider
import app.usecase.CompletableUseCase
import yd.p_2

/**
 * Watches purchase updates and logins of a different user, and triggers a purchase sync for each.
 * This starts only after Google subscriptions are reported as supported.
 */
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
        // Purchase updates and user changes share one sync path. The second lambda reports
        // failures to ErrorReporter and also logs them.
        p_2.U(purchaseUpdatesObservable(), observeUserChanges())
                .f0(
                        { syncAfterPurchaseUpdate(it) },
                        { throwable ->
                            ErrorReporter.report(throwable, "Purchases observation failed with throwable $throwable")
                            val logger = vj.a_2.a
                            if (logger.r() > 0) {
                                logger.d(throwable, "Purchases observation failed with throwable $throwable")
                            }
                        }
                )
    }

    /**
     * Both a purchase update and a user change land here and trigger the same sync, so the
     * argument itself is not read.
     */
    private fun syncAfterPurchaseUpdate(update: Any) {
        val logger = vj.a_2.a
        if (logger.r() > 0) {
            logger.n("Successful purchase update or registered user logged in, triggering sync")
        }

        // Both callbacks only log, so the outcome of a sync has no other effect here.
        registerSubPurchaseUpdatesInteractor.execute()
                .subscribeCompletableOnAndObserveOn(schedulersProvider)
                .y(
                        {
                            val successLogger = vj.a_2.a
                            if (successLogger.r() > 0) {
                                successLogger.n("Register updates success")
                            }
                        },
                        { error ->
                            val errorLogger = vj.a_2.a
                            if (errorLogger.r() > 0) {
                                errorLogger.n("Error $error")
                            }
                        })

    }

    /**
     * Two users count as the same when their ids match, even if other fields differ.
     */
    private fun observeUserChanges() =
            userManager.observeUser().filterPresent()
                    .r { old, user -> old.id == user.id }
                    .x { consumeUserChange(it) }

    private fun consumeUserChange(user: User) {
        val logger = vj.a_2.a
        if (logger.r() > 0) {
            logger.n("User change detected")
        }
    }

    private fun purchaseUpdatesObservable(): p_2<a_2> {
        return billingClientWrapper.observePurchaseUpdates()
                .x { purchasesUpdate ->
                    val allPurchasesSkuIds =
                            purchasesUpdate.a().map { purchase -> purchase.a() }
                    // Ids from every purchase in the update are removed from the stored download
                    // ids, whatever the outcome. For example, stored {a, b} and purchases [b]
                    // leave {a}.
                    val activeDownloads = cachePrefs.getDownloadIds().toMutableSet()
                    activeDownloads.removeAll(allPurchasesSkuIds.toSet())
                    cachePrefs.setDownloadIds(activeDownloads)
                }
                .x { purchasesUpdate ->
                    when (purchasesUpdate) {
                        is a_2.c_2 -> {
                            val logger = vj.a_2.a
                            if (logger.r() > 0) {
                                logger.n("Purchase success [purchases ${purchasesUpdate.a()}]")
                            }
                            // Only the a_2.c_2 outcome publishes the success event. The other two
                            // show a content state instead.
                            googlePlaySubscriptionPurchaseSuccessEvent.publish(Unit)
                        }
                        is a_2.a_3 -> {
                            val logger = vj.a_2.a
                            if (logger.r() > 0) {
                                logger.n("Purchase canceled [purchases ${purchasesUpdate.a()}]")
                            }
                            dialogNavigator.showContentState(ContentState.GOOGLE_PLAY_SUB_PURCHASE_CANCELLED)
                        }
                        is a_2.b_2 -> {
                            val logger = vj.a_2.a
                            if (logger.r() > 0) {
                                logger.n("Purchase failed [purchases ${purchasesUpdate.a()}]")
                            }
                            dialogNavigator.showContentState(ContentState.GOOGLE_PLAY_SUB_PURCHASE_FAILED)
                        }
                    }
                }
                .D { it is a_2.c_2 }
                .x {
                    val logger = vj.a_2.a
                    if (logger.r() > 0) {
                        logger.n("Successful purchase update")
                    }
                }
    }

    private fun consumeGoogleSubsEnabled(enabled: Boolean) {
        // Purchase observation starts only when support is reported as true. A false value starts
        // nothing.
        if (enabled) subscribeToPurchaseUpdates()
    }

    @SuppressLint("CheckResult")
    override fun subscribe() {
        // The returned value is dropped and nothing in this class holds it, which is why
        // CheckResult is suppressed.
        billingClientWrapper.observeGoogleSubsSupported().D { consumeGoogleSubsEnabled(it) }
    }
}
