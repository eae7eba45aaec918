package category;

/**
 * HiltCategoryFragment casts its component to this type before injecting CategoryFragment.
 */
public interface CategoryFragmentInjector {
    void injectCategoryFragment(CategoryFragment fragment);
}
