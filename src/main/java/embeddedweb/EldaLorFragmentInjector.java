package embeddedweb;

/**
 * HiltEldaLorFragment casts its component to this type before injecting EldaLorFragment.
 */
public interface EldaLorFragmentInjector {
    void injectEldaLorFragment(EldaLorFragment fragment);
}
