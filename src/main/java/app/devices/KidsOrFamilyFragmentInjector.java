package app.devices;

/**
 * HiltKidsOrFamilyFragment casts its component to this type before injecting KidsOrFamilyFragment.
 */
public interface KidsOrFamilyFragmentInjector {
    void injectKidsOrFamilyFragment(KidsOrFamilyFragment fragment);
}
