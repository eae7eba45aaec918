package app.hilt.view;

/**
 * The fragment component implements this; HiltBaseView casts its generated component to it to
 * fill a ProductCardFragment's fields.
 */
public interface ViewInjector {

    void injectProductCardFragment(ProductCardFragment fragment);
}
