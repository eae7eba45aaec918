package home.shelf;

/**
 * HiltHomeShelfFragment casts its component to this type before injecting HomeShelfFragment.
 */
public interface HomeShelfFragmentInjector {
    void injectHomeShelfFragment(HomeShelfFragment fragment);
}
