/*
 * Binds ImageLoader to ImageLoaderImpl through AppModule.provideImageLoader. The implementation is
 * resolved from its provider on each get().
 */
package app.di;

import app.image.ImageLoader;
import app.image.ImageLoaderImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteResultProvider implements Factory<ImageLoader> {
    private final Provider<ImageLoaderImpl> imageLoaderImplProvider;

    public RemoteResultProvider(Provider<ImageLoaderImpl> imageLoaderImplProvider) {
        this.imageLoaderImplProvider = imageLoaderImplProvider;
    }

    @Override
    public ImageLoader get() {
        return provide(imageLoaderImplProvider.get());
    }

    public static ImageLoader provide(ImageLoaderImpl imageLoaderImpl) {
        // A null loader from the module throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideImageLoader(imageLoaderImpl));
    }
}
