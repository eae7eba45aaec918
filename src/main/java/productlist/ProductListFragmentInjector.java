package productlist;

/**
 * HiltProductListFragment casts its component to this type before injecting ProductListFragment.
 */
public interface ProductListFragmentInjector {
    void injectProductListFragment(ProductListFragment fragment);
}
