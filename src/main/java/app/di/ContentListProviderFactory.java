/*
 * Provides ContentListProvider from a LoginHandler via
 * UseCaseModule.INSTANCE.bindContentListProvider.
 */
package app.di;

import app.usecase.ContentListProvider;
import app.usecase.LoginHandler;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContentListProviderFactory implements Factory<ContentListProvider> {
  /**
   * Yields the LoginHandler input, once per get call.
   */
  private final Provider<LoginHandler> instanceProvider;

  public ContentListProviderFactory(Provider<LoginHandler> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public ContentListProvider get() {
    return provide(instanceProvider.get());
  }

  public static ContentListProvider provide(LoginHandler instance) {
    // Throws NullPointerException if the module gives back null.
    return Preconditions.checkNotNullFromProvides(UseCaseModule.INSTANCE.bindContentListProvider(instance));
  }
}
