package pack;

/**
 * HiltPackFragment casts its component to this type before injecting PackFragment.
 */
public interface PackFragmentInjector {
    void injectPackFragment(PackFragment fragment);
}
