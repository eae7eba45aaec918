package app.search;

/**
 * HiltSearchFragment casts its component to this type before injecting SearchFragment.
 */
public interface SearchFragmentInjector {
    void injectSearchFragment(SearchFragment fragment);
}
