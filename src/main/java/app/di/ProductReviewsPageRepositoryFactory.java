/*
 * Binds ProductReviewsPageRepositoryImpl to the ProductReviewsPageRepository type through
 * RepositoryModule.INSTANCE.bindInteractorM.
 */
package app.di;

import app.repository.ProductReviewsPageRepository;
import app.repository.ProductReviewsPageRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductReviewsPageRepositoryFactory implements Factory<ProductReviewsPageRepository> {
  /**
   * The implementation input, resolved once per get; the factory remembers nothing between calls.
   */
  private final Provider<ProductReviewsPageRepositoryImpl> productReviewsPageRepositoryImplProvider;

  public ProductReviewsPageRepositoryFactory(Provider<ProductReviewsPageRepositoryImpl> productReviewsPageRepositoryImplProvider) {
    this.productReviewsPageRepositoryImplProvider = productReviewsPageRepositoryImplProvider;
  }

  @Override
  public ProductReviewsPageRepository get() {
    return provide(productReviewsPageRepositoryImplProvider.get());
  }

  public static ProductReviewsPageRepository provide(
      ProductReviewsPageRepositoryImpl productReviewsPageRepositoryImpl) {
    // Static so the binding can be made from an implementation already in hand; bindInteractorM
    // returning null throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.bindInteractorM(productReviewsPageRepositoryImpl));
  }
}
