/*
 * Supplies the ContentRepository binding by passing a ProductRatingFlow to
 * UseCaseModule.INSTANCE.bindContentRepository.
 */
package app.di;

import app.usecase.ContentRepository;
import app.usecase.ProductRatingFlow;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentRepositoryFactory implements Factory<ContentRepository> {
  /**
   * The ProductRatingFlow input, resolved per request.
   */
  private final Provider<ProductRatingFlow> productRatingFlowProvider;

  public ContentRepositoryFactory(Provider<ProductRatingFlow> productRatingFlowProvider) {
    this.productRatingFlowProvider = productRatingFlowProvider;
  }

  @Override
  public ContentRepository get() {
    return provide(productRatingFlowProvider.get());
  }

  public static ContentRepository provide(ProductRatingFlow productRatingFlow) {
    // Forwards to the module and rejects null with NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindContentRepository(productRatingFlow));
  }
}
