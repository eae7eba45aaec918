package cleardownloaded;

/**
 * HiltClearDownloadedFragment casts its component to this type before injecting ClearDownloadedFragment.
 */
public interface ClearDownloadedFragmentInjector {
    void injectClearDownloadedFragment(ClearDownloadedFragment fragment);
}
