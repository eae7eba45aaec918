/*
 * Forwards lifecycle events from an owner to the wrapped App: ON_CREATE calls onAppCreated,
 * ON_START calls onAppInForeground and ON_STOP calls onAppInBackground, while all other events do
 * nothing.
 */
package com.elnetec;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class App_LifecycleAdapter implements GeneratedAdapter {
  final App app;

  App_LifecycleAdapter(App app) {
    this.app = app;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // Calls flagged onAny are dropped because no App method here handles every event.
    if (onAny) {
      return;
    }
    if (event == Event.ON_CREATE) {
      // Without a logger the method always runs; with one, it runs only when approveCall returns
      // true.
      if (!hasLogger || logger.approveCall("onAppCreated", 1)) {
        app.onAppCreated();
      }
      return;
    }
    if (event == Event.ON_START) {
      if (!hasLogger || logger.approveCall("onAppInForeground", 1)) {
        app.onAppInForeground();
      }
      return;
    }
    if (event == Event.ON_STOP) {
      if (!hasLogger || logger.approveCall("onAppInBackground", 1)) {
        app.onAppInBackground();
      }
      return;
    }
  }
}
