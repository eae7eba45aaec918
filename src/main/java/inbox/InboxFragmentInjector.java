package inbox;

/**
 * HiltInboxFragment casts its component to this type before injecting InboxFragment.
 */
public interface InboxFragmentInjector {
    void injectInboxFragment(InboxFragment fragment);
}
