package com.elnetec.presentation.screen.search.cleanrecentsearchesfooter;

/**
 * Implemented by the object that generatedComponent() returns; CleanRecentSearchesFooterBase casts to this type to
 * inject itself.
 */
public interface CleanRecentSearchesFooterInjector {
    void inject(CleanRecentSearchesFooterLayout instance);
}
