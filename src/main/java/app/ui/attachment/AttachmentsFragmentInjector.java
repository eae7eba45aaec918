package app.ui.attachment;

/**
 * HiltAttachmentsFragment casts its component to this type before injecting AttachmentsFragment.
 */
public interface AttachmentsFragmentInjector {
    void injectAttachmentsFragment(AttachmentsFragment fragment);
}
