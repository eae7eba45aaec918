package app.di;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;

public final class ExtractorsFactoryProvider implements bf.a_2 {
    /**
     * Supplies the ExtractorsFactory built by the caller's PlayerModule.
     */
    public static ExtractorsFactory provide(PlayerModule playerModule) {
        return ud.b_2.d(playerModule.provideExtractorsFactory());
    }
}
