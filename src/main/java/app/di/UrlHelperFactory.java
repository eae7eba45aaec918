/*
 * Binds UrlHelperImpl to the UrlHelper type via AppModule.INSTANCE.provideUrlHelper.
 */
package app.di;

import eldalor.UrlHelper;
import eldalor.UrlHelperImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UrlHelperFactory implements Factory<UrlHelper> {
  /**
   * The implementation input, resolved per get.
   */
  private final Provider<UrlHelperImpl> urlHelperImplProvider;

  public UrlHelperFactory(Provider<UrlHelperImpl> urlHelperImplProvider) {
    this.urlHelperImplProvider = urlHelperImplProvider;
  }

  @Override
  public UrlHelper get() {
    return provide(urlHelperImplProvider.get());
  }

  public static UrlHelper provide(UrlHelperImpl urlHelperImpl) {
    // A null from provideUrlHelper raises NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUrlHelper(urlHelperImpl));
  }
}
