package app.kids.install;

/**
 * HiltJalnoLioFragment casts its component to this type before injecting JalnoLioFragment.
 */
public interface JalnoLioFragmentInjector {
    void injectJalnoLioFragment(JalnoLioFragment fragment);
}
