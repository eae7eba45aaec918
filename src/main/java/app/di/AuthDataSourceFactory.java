package app.di;

import app.datasource.AuthDataSource;
import app.repository2.AuthDataSourceImpl;
import checks.ProvisionChecks;

public final class AuthDataSourceFactory implements inject.InstanceFactory {
  /**
   * AuthDataSource is obtained from NetworkModule.instance using the supplied AuthDataSourceImpl.
   */
  public static AuthDataSource provide(AuthDataSourceImpl authDataSourceImpl) {
    return ProvisionChecks.checkProvided(NetworkModule.instance.bindAuthDataSource(authDataSourceImpl));
  }
}
