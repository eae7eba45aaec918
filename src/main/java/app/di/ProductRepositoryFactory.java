/*
 * Binds ProductRepositoryImpl to the ProductRepository type via
 * RepositoryModule.INSTANCE.bindInteractorL.
 */
package app.di;

import app.repository.ProductRepository;
import app.repository.ProductRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductRepositoryFactory implements Factory<ProductRepository> {
  /**
   * The implementation input, resolved per get.
   */
  private final Provider<ProductRepositoryImpl> productRepositoryImplProvider;

  public ProductRepositoryFactory(Provider<ProductRepositoryImpl> productRepositoryImplProvider) {
    this.productRepositoryImplProvider = productRepositoryImplProvider;
  }

  @Override
  public ProductRepository get() {
    return provide(productRepositoryImplProvider.get());
  }

  public static ProductRepository provide(ProductRepositoryImpl productRepositoryImpl) {
    // Static entry for an existing implementation; a null from bindInteractorL raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindInteractorL(productRepositoryImpl));
  }
}
