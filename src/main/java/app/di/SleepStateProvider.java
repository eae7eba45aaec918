package app.di;

import app.cache.MediaStore;

public final class SleepStateProvider implements bf.a_2 {
    /**
     * Supplies MediaStore from CacheModule; this method takes no inputs.
     */
    public static MediaStore provide() {
        return ud.b_2.d(CacheModule.INSTANCE.provideMediaStore());
    }
}
