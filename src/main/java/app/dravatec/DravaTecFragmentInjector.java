package app.dravatec;

/**
 * HiltDravaTecFragment casts its component to this type before injecting DravaTecFragment.
 */
public interface DravaTecFragmentInjector {
    void injectDravaTecFragment(DravaTecFragment fragment);
}
