package app.lorsalin.added;

/**
 * HiltLorsaLinAddedFragment casts its component to this type before injecting LorsaLinAddedFragment.
 */
public interface LorsaLinAddedFragmentInjector {
    void injectLorsaLinAddedFragment(LorsaLinAddedFragment fragment);
}
