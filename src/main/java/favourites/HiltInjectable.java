package favourites;

/**
 * HiltBaseFragment casts the result of E0() to this type before injecting FavouritesFragment.
 */
public interface HiltInjectable {
    void injectFragment(FavouritesFragment fragment);
}
