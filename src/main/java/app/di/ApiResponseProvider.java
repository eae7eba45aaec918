package app.di;

import app.api.MainApiClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiResponseProvider implements Factory<MainApiClient> {
    private final Provider<rj.a0_2> apiProvider;

    public ApiResponseProvider(Provider<rj.a0_2> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public MainApiClient get() {
        return provide(apiProvider.get());
    }

    /**
     * Supplies MainApiClient that NetworkModule builds from the given rj.a0_2.
     */
    public static MainApiClient provide(rj.a0_2 api) {
        return Preconditions.checkNotNullFromProvides(NetworkModule.instance.provideMainApi(api));
    }
}
