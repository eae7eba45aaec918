package app.di;

import com.google.gson.Gson;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class GsonApiProvider implements Factory<rj.a0_2> {
    private final Provider<vi.z_2> httpClientProvider;
    private final Provider<String> baseUrlProvider;
    private final Provider<Gson> gsonProvider;

    public GsonApiProvider(Provider<vi.z_2> httpClientProvider,
            Provider<String> baseUrlProvider,
            Provider<Gson> gsonProvider) {
        this.httpClientProvider = httpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public rj.a0_2 get() {
        return provide(httpClientProvider.get(), baseUrlProvider.get(), gsonProvider.get());
    }

    /**
     * Supplies the main Retrofit from the given client, base URL and Gson.
     */
    public static rj.a0_2 provide(vi.z_2 httpClient, String baseUrl, Gson gson) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideMainRetrofit(httpClient, baseUrl, gson));
    }
}
