package com.gen.rxbilling.connection;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PurchasesUpdatedListener;
import io.reactivex.Flowable;

/**
 * Stand-in for the RxBilling library's connection factory role (the library is not served): the
 * source of a connected Play BillingClient, which the app's billing.BillingConnector implements.
 */
public interface BillingConnection {

  Flowable<BillingClient> connect(PurchasesUpdatedListener listener);
}
