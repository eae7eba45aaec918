package app.di;

import app.remote.MainApiService;
import app.repository2.ContentRepository;

public final class ApiClientProvider implements bf.a_2 {
    /**
     * Binds MainApiService to ContentRepository through NetworkModule.
     */
    public static MainApiService provide(ContentRepository contentRepository) {
        return ud.b_2.d(NetworkModule.instance.bindProductDataSource(contentRepository));
    }
}
