/*
 * Contract whose one method takes a ChangeCatalogDialog and fills in its dependencies.
 */
package app.dialog2;

public interface ChangeCatalogDialogInjector {
    void injectChangeCatalogDialog(ChangeCatalogDialog handler);
}
