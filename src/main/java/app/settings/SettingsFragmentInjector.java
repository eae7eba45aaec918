package app.settings;

/**
 * HiltSettingsFragment casts its component to this type before injecting SettingsFragment.
 */
public interface SettingsFragmentInjector {
    void injectSettingsFragment(SettingsFragment fragment);
}
