package app.kids;

/**
 * HiltKidsOrFamilyNameFragment casts its component to this type before injecting KidsOrFamilyNameFragment.
 */
public interface KidsOrFamilyNameFragmentInjector {
    void injectKidsOrFamilyNameFragment(KidsOrFamilyNameFragment fragment);
}
