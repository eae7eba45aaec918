/*
 * Supplies ContentLangsUseCase by passing a ContentLangsRepositoryImpl to
 * UseCaseModule.INSTANCE.bindContentLangsUseCase.
 */
package app.di;

import app.usecase.ContentLangsRepositoryImpl;
import app.usecase.ContentLangsUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentLangsUseCaseFactory implements Factory<ContentLangsUseCase> {
  /**
   * Provides the repository implementation; resolved freshly on each get.
   */
  private final Provider<ContentLangsRepositoryImpl> contentLangsRepositoryImplProvider;

  public ContentLangsUseCaseFactory(Provider<ContentLangsRepositoryImpl> contentLangsRepositoryImplProvider) {
    this.contentLangsRepositoryImplProvider = contentLangsRepositoryImplProvider;
  }

  @Override
  public ContentLangsUseCase get() {
    return provide(contentLangsRepositoryImplProvider.get());
  }

  public static ContentLangsUseCase provide(ContentLangsRepositoryImpl contentLangsRepositoryImpl) {
    // The use case is whatever the module returns for this repository; a null return raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindContentLangsUseCase(contentLangsRepositoryImpl));
  }
}
