/*
 * Forwards lifecycle events to a BillingConnectionManager. ON_START calls connect, ON_STOP calls
 * disconnect, and every other event is ignored.
 */
package com.jalvivo.rxbilling.lifecycle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BillingConnectionManager_LifecycleAdapter implements GeneratedAdapter {
    final BillingConnectionManager connectionManager;

    BillingConnectionManager_LifecycleAdapter(BillingConnectionManager billingConnectionManager) {
        this.connectionManager = billingConnectionManager;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean skip, MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // When skip is true, nothing is called, whatever the event.
        if (skip) {
            return;
        }
        if (event != Lifecycle.Event.ON_START) {
            // With a logger present, a call runs only if approveCall allows it. For example,
            // ON_STOP with a null logger always disconnects.
            if (event != Lifecycle.Event.ON_STOP || (hasLogger && !methodCallsLogger.approveCall("disconnect", 1))) {
                return;
            }
            this.connectionManager.disconnect();
            return;
        }
        if (!hasLogger || methodCallsLogger.approveCall("connect", 1)) {
            this.connectionManager.connect();
        }
    }
}
