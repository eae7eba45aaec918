/*
 * Abstracts the subscription billing calls as Rx streams: purchase-update events, a check that
 * subscriptions are supported, lookup of one subscription's details, launching the purchase flow,
 * and listing current purchases.
 */
package billing.subscription

import android.app.Activity
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.gen.rxbilling.client.PurchasesUpdate
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

interface BillingWrapper {

    fun observePurchaseUpdates(): Observable<PurchasesUpdate>

    fun observeGoogleSubsSupported(): Single<Boolean>

    fun getSkuDetails(googlePlaySubscriptionId: String): Single<SkuDetails>

    fun launchBillingFlow(activity: Activity, skuDetails: SkuDetails): Completable

    fun getPurchases(): Single<kotlin.collections.List<Purchase>>
}
