package com.gen.rxbilling.client;

import com.android.billingclient.api.Purchase;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the RxBilling library's purchase update (not served): the outcome of a purchase
 * flow with the purchases it carries. Only the types the app's billing code reads.
 */
public abstract class PurchasesUpdate {
  private final int code;
  private final List<Purchase> purchases;

  private PurchasesUpdate(int code, List<Purchase> purchases) {
    this.code = code;
    this.purchases = purchases == null ? Collections.<Purchase>emptyList() : purchases;
  }

  public int getCode() {
    return code;
  }

  public List<Purchase> getPurchases() {
    return purchases;
  }

  public static final class Success extends PurchasesUpdate {
    public Success(int code, List<Purchase> purchases) {
      super(code, purchases);
    }
  }

  public static final class Canceled extends PurchasesUpdate {
    public Canceled(int code, List<Purchase> purchases) {
      super(code, purchases);
    }
  }

  public static final class Failed extends PurchasesUpdate {
    public Failed(int code, List<Purchase> purchases) {
      super(code, purchases);
    }
  }
}
