package app.home;

/**
 * HiltHomeFragment casts its component to this type before injecting HomeFragment.
 */
public interface HomeFragmentInjector {
    void injectHomeFragment(HomeFragment fragment);
}
