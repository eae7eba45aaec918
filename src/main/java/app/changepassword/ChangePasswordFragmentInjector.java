package app.changepassword;

/**
 * HiltChangePasswordFragment casts its component to this type before injecting ChangePasswordFragment.
 */
public interface ChangePasswordFragmentInjector {
    void injectChangePasswordFragment(ChangePasswordFragment fragment);
}
