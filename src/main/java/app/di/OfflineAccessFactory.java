package app.di;

import app.offline.DefaultOfflineAccess;
import app.offline.OfflineAccess;
import checks.ProvisionChecks;

public final class OfflineAccessFactory implements inject.InstanceFactory {
  /**
   * OfflineAccess is obtained from AppModule.INSTANCE using the concrete DefaultOfflineAccess.
   */
  public static OfflineAccess provide(DefaultOfflineAccess defaultOfflineAccess) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindOfflineAccess(defaultOfflineAccess));
  }
}
