package app.di;

import com.google.android.exoplayer2.upstream.HttpDataSource;

public final class HttpSourceFactoryProvider implements bf.a_2 {
    /**
     * The user agent string is used as given; it is not built here.
     */
    public static HttpDataSource.Factory provide(PlayerModule playerModule, String userAgent) {
        return ud.b_2.d(playerModule.provideHttpDataSourceFactory(userAgent));
    }
}
