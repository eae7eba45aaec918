package app.di;

import app.usecase.ProductCache;
import app.usecase.RefreshLicensesAction;
import checks.ProvisionChecks;

public final class ProductCacheFactory implements inject.InstanceFactory {
  /**
   * ProductCache is produced by UseCaseModule.INSTANCE from the supplied RefreshLicensesAction.
   */
  public static ProductCache provide(RefreshLicensesAction refreshLicensesAction) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindProductCache(refreshLicensesAction));
  }
}
