package app.di;

import app.repository.ProductRepository;
import app.repository.ProductRepositoryImpl;
import checks.ProvisionChecks;

public final class ProductRepositoryFactory implements inject.InstanceFactory {
  /**
   * ProductRepository is obtained from RepositoryModule.INSTANCE using the concrete
   * ProductRepositoryImpl.
   */
  public static ProductRepository provide(ProductRepositoryImpl productRepositoryImpl) {
    return ProvisionChecks.checkProvided(RepositoryModule.INSTANCE.bindInteractorL(productRepositoryImpl));
  }
}
