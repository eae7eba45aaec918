package app.di;

import com.google.gson.Gson;

public final class GsonApiProvider implements bf.a_2 {
    /**
     * Supplies the main Retrofit from the given client, base URL and Gson.
     */
    public static rj.a0_2 provide(vi.z_2 httpClient, String baseUrl, Gson gson) {
        return ud.b_2.d(NetworkModule.instance.provideMainRetrofit(httpClient, baseUrl, gson));
    }
}
