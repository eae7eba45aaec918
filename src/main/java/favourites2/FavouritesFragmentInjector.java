package favourites2;

/**
 * HiltFavouritesFragment casts its component to this type before injecting FavouritesFragment.
 */
public interface FavouritesFragmentInjector {
    void injectFavouritesFragment(FavouritesFragment fragment);
}
