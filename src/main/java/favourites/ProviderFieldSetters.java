/*
 * Static setter that stores an injected lazy FavouritesPresenter on a FavouritesFragment.
 */
package favourites;

public final class ProviderFieldSetters {
    public static void setLazyPresenter(FavouritesFragment instance, dagger.Lazy<FavouritesPresenter> lazyPresenter) {
        instance.lazyPresenter = lazyPresenter;
    }
}
