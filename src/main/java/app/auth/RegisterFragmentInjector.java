package app.auth;

/**
 * HiltRegisterFragment casts its component to this type before injecting RegisterFragment.
 */
public interface RegisterFragmentInjector {
    void injectRegisterFragment(RegisterFragment fragment);
}
