package app.di;

import app.cache2.Clearable;
import app.cache2.DualCacheClearer;
import checks.ProvisionChecks;

public final class ClearableFactory implements inject.InstanceFactory {
  /**
   * Clearable is obtained from AppModule.INSTANCE using the given DualCacheClearer.
   */
  public static Clearable provide(DualCacheClearer clearer) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindClearable(clearer));
  }
}
