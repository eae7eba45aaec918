package login;

/**
 * HiltLoginFragment casts its component to this type before injecting LoginFragment.
 */
public interface LoginFragmentInjector {
    void injectLoginFragment(LoginFragment fragment);
}
