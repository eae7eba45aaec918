package app.forgotpass;

/**
 * HiltForgotPasswordFragment casts its component to this type before injecting ForgotPasswordFragment.
 */
public interface ForgotPasswordFragmentInjector {
    void injectForgotPasswordFragment(ForgotPasswordFragment fragment);
}
