package com.elnetec.presentation.screen.search.recentsearch;

/**
 * Implemented by the object that generatedComponent() returns; RecentSearchBase casts to this type.
 */
public interface RecentSearchInjector {
    void inject(RecentSearchLayout instance);
}
