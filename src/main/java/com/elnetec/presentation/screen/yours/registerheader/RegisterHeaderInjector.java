package com.elnetec.presentation.screen.yours.registerheader;

/**
 * Implemented by the object that E0 returns; RegisterHeaderBase casts to this type.
 */
public interface RegisterHeaderInjector {
    void inject(RegisterHeaderLayout instance);
}
