/*
 * Supplies ProductListUseCase from a DownloadedProductsRepository via
 * UseCaseModule.INSTANCE.bindProductListUseCase.
 */
package app.di;

import app.usecase.DownloadedProductsRepository;
import app.usecase.ProductListUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductListUseCaseFactory implements Factory<ProductListUseCase> {
  /**
   * The DownloadedProductsRepository input, resolved once per get.
   */
  private final Provider<DownloadedProductsRepository> downloadedProductsRepositoryProvider;

  public ProductListUseCaseFactory(Provider<DownloadedProductsRepository> downloadedProductsRepositoryProvider) {
    this.downloadedProductsRepositoryProvider = downloadedProductsRepositoryProvider;
  }

  @Override
  public ProductListUseCase get() {
    return provide(downloadedProductsRepositoryProvider.get());
  }

  public static ProductListUseCase provide(
      DownloadedProductsRepository downloadedProductsRepository) {
    // Returns the module's use case for that repository and rejects null with
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindProductListUseCase(downloadedProductsRepository));
  }
}
