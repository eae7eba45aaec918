package favourites;

/**
 * Stores the presenter provider on the fragment, replacing any provider set earlier.
 */
public final class ProviderFieldSetters {
    public static void setPresenterProvider(FavouritesFragment instance, dagger.Lazy<FavouritesPresenter> presenterProvider) {
        instance.lazyPresenter = presenterProvider;
    }
}
