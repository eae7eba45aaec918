package app.settings.advanced;

/**
 * HiltAdvancedSettingsFragment casts its component to this type before injecting AdvancedSettingsFragment.
 */
public interface AdvancedSettingsFragmentInjector {
    void injectAdvancedSettingsFragment(AdvancedSettingsFragment fragment);
}
