/*
 * Builds the ApiRetrofit binding by resolving an ApiHttpClient, a String and a Gson and passing
 * all three to NetworkModule.instance.provideRetrofit.
 */
package app.di;

import app.http.ApiHttpClient;
import app.network.ApiRetrofit;
import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiRetrofitFactory implements Factory<ApiRetrofit> {
  private final Provider<ApiHttpClient> clientProvider;
  /**
   * Supplies the String passed as provideRetrofit's second argument; its value is whatever String
   * binding the graph provides.
   */
  private final Provider<String> urlProviderProvider;
  private final Provider<Gson> gsonProvider;

  public ApiRetrofitFactory(Provider<ApiHttpClient> clientProvider,
      Provider<String> urlProviderProvider,
      Provider<Gson> gsonProvider) {
    this.clientProvider = clientProvider;
    this.urlProviderProvider = urlProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ApiRetrofit get() {
    // Resolves client, string and Gson in that order on each call and asks the module again every
    // time.
    return provide(clientProvider.get(), urlProviderProvider.get(), gsonProvider.get());
  }

  public static ApiRetrofit provide(ApiHttpClient client, String urlProvider, Gson gson) {
    // Arguments are passed in the order provideRetrofit declares them; a null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideRetrofit(client, urlProvider, gson));
  }
}
