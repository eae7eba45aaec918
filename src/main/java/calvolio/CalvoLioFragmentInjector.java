package calvolio;

/**
 * HiltCalvoLioFragment casts its component to this type before injecting CalvoLioFragment.
 */
public interface CalvoLioFragmentInjector {
    void injectCalvoLioFragment(CalvoLioFragment fragment);
}
