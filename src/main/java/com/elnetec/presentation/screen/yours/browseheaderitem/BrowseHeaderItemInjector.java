package com.elnetec.presentation.screen.yours.browseheaderitem;

/**
 * Implemented by the object that E0 returns; BrowseHeaderItemBase casts to this type.
 */
public interface BrowseHeaderItemInjector {
    void inject(BrowseHeaderItemLayout instance);
}
