package favourites;

/**
 * HiltBaseFragment casts the result of generatedComponent() to this type before injecting FavouritesFragment.
 */
public interface HiltInjectable {
    void injectFragment(FavouritesFragment fragment);
}
