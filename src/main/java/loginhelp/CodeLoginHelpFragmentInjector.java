package loginhelp;

/**
 * HiltCodeLoginHelpFragment casts its component to this type before injecting CodeLoginHelpFragment.
 */
public interface CodeLoginHelpFragmentInjector {
    void injectCodeLoginHelpFragment(CodeLoginHelpFragment fragment);
}
