package billing.subscription

import android.app.Activity
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.elnetec.AppFlavor
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import app.ext.toSingleJust
import hb.b_2
import rx.DisposablesHolder
import app.view.BrowseView
import yd.v_2

class RxBillingWrapper(
    private val appFlavor: AppFlavor,
    private val appTracker: BrowseView,
    private val googleServicesAvailabilityProvider: GoogleServicesAvailabilityProvider,
    private val rxBilling: b_2
) : BillingWrapper, DisposablesHolder {

    override val disposablesMap = disposables.DisposableMap<String, io.reactivex.disposables.b_2>()

    private val billingConnectionManager = BillingConnectionManager(rxBilling)

    override fun observePurchaseUpdates() = rxBilling.a().h0()

    override fun observeGoogleSubsSupported(): v_2<Boolean> {
        // Billing is queried only when the flavor enables Google subscriptions and Play services
        // are available. Otherwise support is reported as false without touching billing.
        val subsSupported = if (appFlavor.isGoogleSubEnabled && googleServicesAvailabilityProvider.isAvailable()) {
            rxBilling.d("subscriptions")
        } else {
            false.toSingleJust()
        }
        return subsSupported.C { false.toSingleJust() }.p { }
    }

    /**
     * Queries exactly one subscription id and keeps the first details entry. If no details come
     * back, first() throws.
     */
    override fun getSkuDetails(googlePlaySubscriptionId: String) =
        rxBilling.b(
            SkuDetailsParams
                .newBuilder()
                .setSkusList(listOf(googlePlaySubscriptionId))
                .setType("subs")
                .build()
        ).y { it.first() }

    override fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails) =
        rxBilling.c(activity, BillingFlowParams.newBuilder().setSkuDetails(skuDetails).build())

    /**
     * Returns only purchases of the "subs" type.
     */
    override fun getPurchases() = rxBilling.e("subs")

}
