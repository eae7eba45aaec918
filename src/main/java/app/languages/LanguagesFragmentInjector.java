package app.languages;

/**
 * HiltLanguagesFragment casts its component to this type before injecting LanguagesFragment.
 */
public interface LanguagesFragmentInjector {
    void injectLanguagesFragment(LanguagesFragment fragment);
}
