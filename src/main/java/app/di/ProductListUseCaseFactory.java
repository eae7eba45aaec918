package app.di;

import app.usecase.DownloadedProductsRepository;
import app.usecase.ProductListUseCase;
import checks.ProvisionChecks;

public final class ProductListUseCaseFactory implements inject.InstanceFactory {
  /**
   * ProductListUseCase is produced by UseCaseModule.INSTANCE from the supplied
   * DownloadedProductsRepository.
   */
  public static ProductListUseCase provide(
      DownloadedProductsRepository downloadedProductsRepository) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindProductListUseCase(downloadedProductsRepository));
  }
}
