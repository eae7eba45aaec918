/*
 * Provides ProductQuery from a DebugInfoProvider through UseCaseModule.INSTANCE.bindProductQuery.
 */
package app.di;

import app.usecase.DebugInfoProvider;
import app.usecase.ProductQuery;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductQueryFactory implements Factory<ProductQuery> {
  /**
   * The DebugInfoProvider input, resolved on each get.
   */
  private final Provider<DebugInfoProvider> debugInfoProviderProvider;

  public ProductQueryFactory(Provider<DebugInfoProvider> debugInfoProviderProvider) {
    this.debugInfoProviderProvider = debugInfoProviderProvider;
  }

  @Override
  public ProductQuery get() {
    return provide(debugInfoProviderProvider.get());
  }

  public static ProductQuery provide(DebugInfoProvider debugInfoProvider) {
    // Throws NullPointerException if bindProductQuery returns null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindProductQuery(debugInfoProvider));
  }
}
