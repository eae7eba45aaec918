package favourites;

/**
 * Stores the presenter provider on the fragment, replacing any provider set earlier.
 */
public final class ProviderFieldSetters {
    public static void setPresenterProvider(FavouritesFragment instance, jd.a_2<FavouritesPresenter> presenterProvider) {
        instance.lazyPresenter = presenterProvider;
    }
}
