package app.di;

import app.repository.ProductReviewsPageRepository;
import app.repository.ProductReviewsPageRepositoryImpl;
import checks.ProvisionChecks;

public final class ProductReviewsPageRepositoryFactory implements inject.InstanceFactory {
  /**
   * ProductReviewsPageRepository is obtained from RepositoryModule.INSTANCE using the concrete
   * ProductReviewsPageRepositoryImpl implementation.
   */
  public static ProductReviewsPageRepository provide(
      ProductReviewsPageRepositoryImpl productReviewsPageRepositoryImpl) {
    return ProvisionChecks.checkProvided(RepositoryModule.INSTANCE.bindInteractorM(productReviewsPageRepositoryImpl));
  }
}
