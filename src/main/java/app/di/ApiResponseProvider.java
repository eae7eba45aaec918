package app.di;

import app.api.MainApiClient;

public final class ApiResponseProvider implements bf.a_2 {
    /**
     * Supplies MainApiClient that NetworkModule builds from the given rj.a0_2.
     */
    public static MainApiClient provide(rj.a0_2 api) {
        return ud.b_2.d(NetworkModule.instance.provideMainApi(api));
    }
}
