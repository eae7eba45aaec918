package app.di;

import app.image.ImageLoader;
import app.image.ImageLoaderImpl;

public final class RemoteResultProvider implements bf.a_2 {
    /**
     * Binds the ImageLoader interface to ImageLoaderImpl through AppModule.
     */
    public static ImageLoader provide(ImageLoaderImpl imageLoaderImpl) {
        return ud.b_2.d(AppModule.INSTANCE.bindImageLoader(imageLoaderImpl));
    }
}
