/*
 * Creates the AuthApi binding from the ApiRetrofit binding via
 * NetworkModule.instance.provideAuthApi.
 */
package app.di;

import app.auth.AuthApi;
import app.network.ApiRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AuthApiFactory implements Factory<AuthApi> {
  /**
   * Supplies the ApiRetrofit the API is built from; resolved afresh per get.
   */
  private final Provider<ApiRetrofit> instanceProvider;

  public AuthApiFactory(Provider<ApiRetrofit> instanceProvider) {
    this.instanceProvider = instanceProvider;
  }

  @Override
  public AuthApi get() {
    return provide(instanceProvider.get());
  }

  public static AuthApi provide(ApiRetrofit instance) {
    // Null results are rejected with NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideAuthApi(instance));
  }
}
