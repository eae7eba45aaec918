package com.elnetec.presentation.screen.search.recentsearch;

/**
 * Implemented by the object that E0 returns; RecentSearchBase casts to this type.
 */
public interface RecentSearchInjector {
    void inject(RecentSearchLayout instance);
}
