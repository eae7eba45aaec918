package productactions;

/**
 * HiltActionsDialogFragment casts its component to this type before injecting ActionsDialogFragment.
 */
public interface ActionsDialogFragmentInjector {
    void injectActionsDialogFragment(ActionsDialogFragment fragment);
}
