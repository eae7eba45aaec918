package app.sollavia;

/**
 * HiltSollaViaFragment casts its component to this type before injecting SollaViaFragment.
 */
public interface SollaViaFragmentInjector {
    void injectSollaViaFragment(SollaViaFragment fragment);
}
