package app.di;

import app.usecase.RecommendedAfterRepositoryImpl;
import app.usecase.RecommendedAfterSource;
import checks.ProvisionChecks;

public final class RecommendedAfterSourceFactory implements inject.InstanceFactory {
  /**
   * RecommendedAfterSource is produced by UseCaseModule.INSTANCE from the supplied
   * RecommendedAfterRepositoryImpl instance.
   */
  public static RecommendedAfterSource provide(RecommendedAfterRepositoryImpl recommendedAfterRepositoryImpl) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindRecommendedAfterSource(recommendedAfterRepositoryImpl));
  }
}
