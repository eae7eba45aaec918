/*
 * Binds AuthDataSourceImpl to the AuthApiService type through
 * NetworkModule.instance.bindAuthDataSource.
 */
package app.di;

import app.api.AuthApiService;
import app.repository2.AuthDataSourceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces AuthApiService values; the type parameter, not the class name, decides which injection
 * points this serves.
 */
public final class AuthDataSourceFactory implements Factory<AuthApiService> {
  private final Provider<AuthDataSourceImpl> authDataSourceImplProvider;

  public AuthDataSourceFactory(Provider<AuthDataSourceImpl> authDataSourceImplProvider) {
    this.authDataSourceImplProvider = authDataSourceImplProvider;
  }

  @Override
  public AuthApiService get() {
    return provide(authDataSourceImplProvider.get());
  }

  public static AuthApiService provide(AuthDataSourceImpl authDataSourceImpl) {
    // Forwards the implementation and throws NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.instance.bindAuthDataSource(authDataSourceImpl));
  }
}
