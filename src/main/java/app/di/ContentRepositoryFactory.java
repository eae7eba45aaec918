package app.di;

import app.usecase.ContentRepository;
import app.usecase.ProductRatingFlow;
import checks.ProvisionChecks;

public final class ContentRepositoryFactory implements inject.InstanceFactory {
  /**
   * ContentRepository is produced by UseCaseModule.INSTANCE from the given ProductRatingFlow.
   */
  public static ContentRepository provide(ProductRatingFlow productRatingFlow) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindContentRepository(productRatingFlow));
  }
}
