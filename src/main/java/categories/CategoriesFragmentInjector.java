package categories;

/**
 * HiltCategoriesFragment casts its component to this type before injecting CategoriesFragment.
 */
public interface CategoriesFragmentInjector {
    void injectCategoriesFragment(CategoriesFragment fragment);
}
