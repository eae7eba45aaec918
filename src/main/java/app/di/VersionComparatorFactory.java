package app.di;

import app.platform.VersionComparator;
import app.platform.VersionComparatorImpl;
import checks.ProvisionChecks;

public final class VersionComparatorFactory implements inject.InstanceFactory {
  /**
   * VersionComparator is obtained from AppModule.INSTANCE using the concrete
   * VersionComparatorImpl.
   */
  public static VersionComparator provide(VersionComparatorImpl versionComparatorImpl) {
    return ProvisionChecks.checkProvided(AppModule.INSTANCE.bindVersionComparator(versionComparatorImpl));
  }
}
