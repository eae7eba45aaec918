/*
 * Each broadcast goes through inject before AppWidgetProvider dispatches it, so the subclass's
 * fields are set before its update callbacks run.
 */
package widget;

import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;

import com.elnetec.domain.feature.widget.WidgetProvider;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base for WidgetProvider: injects its members from the application component once, on the first
 * broadcast, before the provider handles it.
 */
public abstract class BaseWidgetProvider extends AppWidgetProvider {
  /**
   * Volatile for the unlocked check in inject; the lock makes concurrent first broadcasts inject
   * only once.
   */
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }

  protected void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((WidgetProviderInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectWidgetProvider(UnsafeCasts.<WidgetProvider>unsafeCast(this));
          // Set only after injection returns, so if injection throws the flag stays false and the
          // next broadcast tries again.
          injected = true;
        }
      }
    }
  }
}
