package co.ab180.airbridge;

import android.app.Application;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the Airbridge attribution SDK, which is not served (an ad attribution service is
 * not rebuilt here). init keeps the first configuration it gets, as the SDK does; nothing is
 * tracked or sent anywhere.
 */
public final class Airbridge {
  private static final AtomicBoolean initialized = new AtomicBoolean(false);
  private static AirbridgeConfig config;

  private Airbridge() {
  }

  public static void init(Application application, AirbridgeConfig config) {
    if (initialized.getAndSet(true)) {
      return;
    }
    Airbridge.config = config;
  }
}
