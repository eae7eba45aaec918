/*
 * Implements BillingWrapper by delegating to RxBilling, with every query scoped to the "subs"
 * product type. Whether subscriptions are supported is gated first on the app flavor flag and on
 * Play services being available. Only when both pass is the billing client itself asked.
 */
package billing.subscription

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.elnetec.AppFlavor
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import app.ext.toSingleJust
import com.gen.rxbilling.client.RxBilling
import app.rx.disposables.SubscriptionManager as DisposablesHolder
import app.view.BrowseView
import io.reactivex.Single

class RxBillingWrapper(
    private val appFlavor: AppFlavor,
    private val appTracker: BrowseView,
    private val googleServicesAvailabilityProvider: GoogleServicesAvailabilityProvider,
    private val rxBilling: RxBilling
) : BillingWrapper, DisposablesHolder {

    override val disposablesMap = disposables.DisposableMap<String, io.reactivex.disposables.Disposable>()

    private val billingConnectionManager = BillingConnectionManager(rxBilling)

    override fun observePurchaseUpdates() = rxBilling.observeUpdates().toObservable()

    override fun observeGoogleSubsSupported(): Single<Boolean> {
        // Both gates must pass before the billing client is queried. If either fails, the answer
        // is false without contacting billing.
        val subsSupported = if (appFlavor.isGoogleSubEnabled && googleServicesAvailabilityProvider.isAvailable()) {
            rxBilling.isFeatureSupported("subscriptions")
        } else {
            false.toSingleJust()
        }
        // Errors from the feature query are turned into false, so callers see "unsupported" rather
        // than an error.
        return subsSupported.onErrorResumeNext { false.toSingleJust() }.doOnSuccess { }
    }

    /**
     * Asks for exactly one SKU and takes the first result. If billing returns an empty list,
     * first() throws inside map, and the Single fails with NoSuchElementException.
     */
    override fun getSkuDetails(googlePlaySubscriptionId: String) =
        rxBilling.getSkuDetails(
            SkuDetailsParams
                .newBuilder()
                .setSkusList(listOf(googlePlaySubscriptionId))
                .setType("subs")
                .build()
        ).map { it.first() }

    override fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) =
        rxBilling.launchFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())

    /**
     * Lists only purchases of the "subs" type, matching the type used in getSkuDetails.
     */
    override fun getPurchases() = rxBilling.getPurchases("subs")

}
