package com.jalvivo.rxbilling.exception;

import com.android.billingclient.api.BillingResult;

/**
 * Stand-in for the RxBilling library's error (not served): a failed store call with the store's
 * response code and message.
 */
public class BillingException extends RuntimeException {
  private final int code;

  public BillingException(int code, String message) {
    super(message);
    this.code = code;
  }

  public int getCode() {
    return code;
  }

  public static BillingException fromResult(BillingResult result) {
    return new BillingException(result.getResponseCode(), result.getDebugMessage());
  }
}
