/*
 * Binds RecommendedAfterRepositoryImpl to the RecommendedAfterSource type through
 * UseCaseModule.INSTANCE.bindRecommendedAfterSource.
 */
package app.di;

import app.usecase.RecommendedAfterRepositoryImpl;
import app.usecase.RecommendedAfterSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RecommendedAfterSourceFactory implements Factory<RecommendedAfterSource> {
  /**
   * The repository implementation, resolved per get; nothing is kept between calls.
   */
  private final Provider<RecommendedAfterRepositoryImpl> recommendedAfterRepositoryImplProvider;

  public RecommendedAfterSourceFactory(Provider<RecommendedAfterRepositoryImpl> recommendedAfterRepositoryImplProvider) {
    this.recommendedAfterRepositoryImplProvider = recommendedAfterRepositoryImplProvider;
  }

  @Override
  public RecommendedAfterSource get() {
    return provide(recommendedAfterRepositoryImplProvider.get());
  }

  public static RecommendedAfterSource provide(RecommendedAfterRepositoryImpl recommendedAfterRepositoryImpl) {
    // Forwards the implementation and rejects a null result with NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindRecommendedAfterSource(recommendedAfterRepositoryImpl));
  }
}
