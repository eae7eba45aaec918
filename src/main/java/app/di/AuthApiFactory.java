package app.di;

import app.auth.AuthApi;
import app.network.ApiRetrofit;
import checks.ProvisionChecks;

public final class AuthApiFactory implements inject.InstanceFactory {
  /**
   * AuthApi is created by NetworkModule.instance from the supplied ApiRetrofit.
   */
  public static AuthApi provide(ApiRetrofit instance) {
    return ProvisionChecks.checkProvided(NetworkModule.instance.provideAuthApi(instance));
  }
}
