/*
 * Assembles the Retrofit instance from an OkHttpClient, a base URL string and a Gson instance via
 * NetworkModule.provideMainRetrofit. All three are resolved on every get() call.
 */
package app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class GsonApiProvider implements Factory<Retrofit> {
    private final Provider<OkHttpClient> httpClientProvider;
    /**
     * A plain String binding. Its value is whatever the component binds for this parameter, and it
     * is passed to provideMainRetrofit as the baseUrl argument.
     */
    private final Provider<String> baseUrlProvider;
    private final Provider<Gson> gsonProvider;

    public GsonApiProvider(Provider<OkHttpClient> httpClientProvider,
            Provider<String> baseUrlProvider,
            Provider<Gson> gsonProvider) {
        this.httpClientProvider = httpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // The three providers are read in parameter order: client, base URL, then Gson.
        return provide(httpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
    }

    public static Retrofit provide(OkHttpClient httpClient, String baseUrl, Gson gson) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideMainRetrofit(httpClient, baseUrl, gson));
    }
}
