package app.di;

import app.http.ApiHttpClient;
import app.network.ApiRetrofit;
import checks.ProvisionChecks;
import com.google.gson.Gson;

public final class ApiRetrofitFactory implements inject.InstanceFactory {
  /**
   * urlProvider is a plain String and is forwarded unchanged with client and gson.
   */
  public static ApiRetrofit provide(ApiHttpClient client, String urlProvider, Gson gson) {
    return ProvisionChecks.checkProvided(NetworkModule.instance.provideRetrofit(client, urlProvider, gson));
  }
}
