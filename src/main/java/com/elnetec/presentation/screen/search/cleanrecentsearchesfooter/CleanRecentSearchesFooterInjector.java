package com.elnetec.presentation.screen.search.cleanrecentsearchesfooter;

/**
 * Implemented by the object that E0 returns; CleanRecentSearchesFooterBase casts to this type to
 * inject itself.
 */
public interface CleanRecentSearchesFooterInjector {
    void inject(CleanRecentSearchesFooterLayout instance);
}
