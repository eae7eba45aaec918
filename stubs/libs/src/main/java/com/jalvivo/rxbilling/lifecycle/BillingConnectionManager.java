package com.jalvivo.rxbilling.lifecycle;

import androidx.lifecycle.LifecycleObserver;
import com.gen.rxbilling.client.RxBilling;
import io.reactivex.disposables.Disposable;

/**
 * Stand-in for the RxBilling library's lifecycle helper (not served): keeps the billing
 * connection open from start to stop of its lifecycle owner (BillingConnectionManager_LifecycleAdapter
 * calls connect/disconnect).
 */
public class BillingConnectionManager implements LifecycleObserver {
  private final RxBilling rxBilling;
  private Disposable connection;

  public BillingConnectionManager(RxBilling rxBilling) {
    this.rxBilling = rxBilling;
  }

  public void connect() {
    disconnect();
    connection = rxBilling.connect().subscribe(client -> { }, error -> { });
  }

  public void disconnect() {
    if (connection != null) {
      connection.dispose();
      connection = null;
    }
  }
}
