package app.di;

import app.usecase.DebugInfoProvider;
import app.usecase.ProductQuery;
import checks.ProvisionChecks;

public final class ProductQueryFactory implements inject.InstanceFactory {
  /**
   * ProductQuery comes from UseCaseModule.INSTANCE and is built from the DebugInfoProvider.
   */
  public static ProductQuery provide(DebugInfoProvider debugInfoProvider) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindProductQuery(debugInfoProvider));
  }
}
