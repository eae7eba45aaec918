package app.di;

import app.datasource.AuthDataSource;
import app.repository2.AuthDataSourceImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthDataSourceFactory implements Factory<AuthDataSource> {
  private final Provider<AuthDataSourceImpl> authDataSourceImplProvider;

  public AuthDataSourceFactory(Provider<AuthDataSourceImpl> authDataSourceImplProvider) {
    this.authDataSourceImplProvider = authDataSourceImplProvider;
  }

  @Override
  public AuthDataSource get() {
    return provide(authDataSourceImplProvider.get());
  }

  /**
   * AuthDataSource is obtained from NetworkModule.instance using the supplied AuthDataSourceImpl.
   */
  public static AuthDataSource provide(AuthDataSourceImpl authDataSourceImpl) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.instance.bindAuthDataSource(authDataSourceImpl));
  }
}
