package billing.subscription

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import hb.a_2
import yd.b_2
import yd.p_2
import yd.v_2

interface BillingWrapper {

    fun observePurchaseUpdates(): p_2<a_2>

    fun observeGoogleSubsSupported(): v_2<Boolean>

    /**
     * Takes one Google Play subscription id; the shown implementation queries it as the "subs"
     * type.
     */
    fun getSkuDetails(googlePlaySubscriptionId: String): v_2<SkuDetails>

    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): b_2

    fun getPurchases(): v_2<kotlin.collections.List<Purchase>>
}
