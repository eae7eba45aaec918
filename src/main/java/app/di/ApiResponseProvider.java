/*
 * Builds the MainApiClient binding from a Retrofit instance. get() resolves Retrofit from its
 * provider on every call and delegates to the static provide.
 */
package app.di;

import app.api.MainApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ApiResponseProvider implements Factory<MainApiClient> {
    private final Provider<Retrofit> apiProvider;

    public ApiResponseProvider(Provider<Retrofit> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public MainApiClient get() {
        return provide(apiProvider.get());
    }

    /**
     * Supplies MainApiClient that NetworkModule builds from the given Retrofit.
     */
    public static MainApiClient provide(Retrofit api) {
        // A null from provideMainApi becomes an immediate NullPointerException here, so null never
        // reaches the injection site.
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideMainApi(api));
    }
}
