package app.yours;

/**
 * HiltYoursFragment casts its component to this type before injecting YoursFragment.
 */
public interface YoursFragmentInjector {
    void injectYoursFragment(YoursFragment fragment);
}
