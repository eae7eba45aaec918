package app.downloaded;

/**
 * HiltDownloadedProductsFragment casts its component to this type before injecting DownloadedProductsFragment.
 */
public interface DownloadedProductsFragmentInjector {
    void injectDownloadedProductsFragment(DownloadedProductsFragment fragment);
}
