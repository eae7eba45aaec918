package app.catalog.select;

/**
 * HiltCatalogSelectionFragment casts its component to this type before injecting CatalogSelectionFragment.
 */
public interface CatalogSelectionFragmentInjector {
    void injectCatalogSelectionFragment(CatalogSelectionFragment fragment);
}
