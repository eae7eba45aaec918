/*
 * Provides ProductCache by passing a RefreshLicensesAction to
 * UseCaseModule.INSTANCE.bindProductCache.
 */
package app.di;

import app.usecase.ProductCache;
import app.usecase.RefreshLicensesAction;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductCacheFactory implements Factory<ProductCache> {
  /**
   * The RefreshLicensesAction input, resolved per get.
   */
  private final Provider<RefreshLicensesAction> refreshLicensesActionProvider;

  public ProductCacheFactory(Provider<RefreshLicensesAction> refreshLicensesActionProvider) {
    this.refreshLicensesActionProvider = refreshLicensesActionProvider;
  }

  @Override
  public ProductCache get() {
    return provide(refreshLicensesActionProvider.get());
  }

  public static ProductCache provide(RefreshLicensesAction refreshLicensesAction) {
    // Static so an existing action can be bound directly; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindProductCache(refreshLicensesAction));
  }
}
