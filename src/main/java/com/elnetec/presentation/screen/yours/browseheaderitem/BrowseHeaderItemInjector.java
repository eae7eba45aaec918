package com.elnetec.presentation.screen.yours.browseheaderitem;

/**
 * Implemented by the object that generatedComponent() returns; BrowseHeaderItemBase casts to this type.
 */
public interface BrowseHeaderItemInjector {
    void inject(BrowseHeaderItemLayout instance);
}
