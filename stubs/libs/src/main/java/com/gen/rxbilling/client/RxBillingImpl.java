package com.gen.rxbilling.client;

import android.app.Activity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.gen.rxbilling.connection.BillingConnection;
import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.processors.FlowableProcessor;
import io.reactivex.processors.PublishProcessor;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the RxBilling library's client (not served) in place of the Google Play store,
 * which can't be had here: it answers unpaid. The store holds no purchases, a purchase flow ends
 * cancelled with nothing bought, and no store is contacted (the connection source is kept only
 * for the library's shape). Only a test's own call sets a purchase ({@link #setPurchases}) or a
 * flow's outcome ({@link #publishUpdate}).
 */
public class RxBillingImpl implements RxBilling {

  private static final FlowableProcessor<PurchasesUpdate> UPDATES =
      PublishProcessor.<PurchasesUpdate>create().toSerialized();
  private static volatile List<Purchase> purchases = Collections.emptyList();

  private final BillingConnection billingConnection;

  public RxBillingImpl(BillingConnection billingConnection) {
    this.billingConnection = billingConnection;
  }

  /** For tests: the purchases the store reports from now on. */
  public static void setPurchases(List<Purchase> newPurchases) {
    purchases = new ArrayList<>(newPurchases);
  }

  /** For tests: the outcome of a purchase flow, as the store would report it. */
  public static void publishUpdate(PurchasesUpdate update) {
    UPDATES.onNext(update);
  }

  @Override
  public Flowable<BillingClient> connect() {
    return Flowable.empty();
  }

  @Override
  public Flowable<PurchasesUpdate> observeUpdates() {
    return UPDATES;
  }

  @Override
  public Single<Boolean> isFeatureSupported(String feature) {
    return Single.just(true);
  }

  /** One entry per asked id, with the asked type and no price: the store offers nothing to buy. */
  @Override
  public Single<List<SkuDetails>> getSkuDetails(SkuDetailsParams params) {
    return Single.fromCallable(() -> {
      List<SkuDetails> details = new ArrayList<>();
      for (String sku : params.getSkusList()) {
        details.add(skuDetails(sku, params.getSkuType()));
      }
      return details;
    });
  }

  /** The flow ends cancelled, with no purchase. */
  @Override
  public Completable launchFlow(Activity activity, BillingFlowParams params) {
    return Completable.fromAction(() -> UPDATES.onNext(new PurchasesUpdate.Canceled(
        BillingClient.BillingResponseCode.USER_CANCELED, Collections.<Purchase>emptyList())));
  }

  @Override
  public Single<List<Purchase>> getPurchases(String skuType) {
    return Single.fromCallable(() -> new ArrayList<>(purchases));
  }

  private static SkuDetails skuDetails(String sku, String type) throws JSONException {
    return new SkuDetails(new JSONObject().put("productId", sku).put("type", type).toString());
  }
}
