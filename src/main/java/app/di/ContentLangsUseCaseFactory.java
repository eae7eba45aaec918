package app.di;

import app.usecase.ContentLangsRepositoryImpl;
import app.usecase.ContentLangsUseCase;
import checks.ProvisionChecks;

public final class ContentLangsUseCaseFactory implements inject.InstanceFactory {
  /**
   * ContentLangsUseCase is produced by UseCaseModule.INSTANCE from the given
   * ContentLangsRepositoryImpl.
   */
  public static ContentLangsUseCase provide(ContentLangsRepositoryImpl contentLangsRepositoryImpl) {
    return ProvisionChecks.checkProvided(UseCaseModule.INSTANCE.bindContentLangsUseCase(contentLangsRepositoryImpl));
  }
}
