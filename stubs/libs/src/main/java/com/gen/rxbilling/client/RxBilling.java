package com.gen.rxbilling.client;

import android.app.Activity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import java.util.List;

/**
 * Stand-in for the RxBilling library's client interface (not served): the Play store calls the
 * app's billing code makes, as Rx streams.
 */
public interface RxBilling {

  /** Keeps a store connection while subscribed. */
  Flowable<BillingClient> connect();

  /** The outcome of each purchase flow. */
  Flowable<PurchasesUpdate> observeUpdates();

  Single<Boolean> isFeatureSupported(String feature);

  Single<List<SkuDetails>> getSkuDetails(SkuDetailsParams params);

  Completable launchFlow(Activity activity, BillingFlowParams params);

  Single<List<Purchase>> getPurchases(String skuType);
}
