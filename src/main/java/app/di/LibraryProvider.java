package app.di;

import app.usecase.HomeTypeProvider;
import app.usecase.MediaInfoCache;

public final class LibraryProvider implements bf.a_2 {
    /**
     * Binds MediaInfoCache to HomeTypeProvider through ImplAdapters.
     */
    public static MediaInfoCache provide(HomeTypeProvider homeTypeProvider) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindMediaInfoCache(homeTypeProvider));
    }
}
