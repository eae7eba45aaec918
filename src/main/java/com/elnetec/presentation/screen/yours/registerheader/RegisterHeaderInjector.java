package com.elnetec.presentation.screen.yours.registerheader;

/**
 * Implemented by the object that generatedComponent returns; RegisterHeaderBase casts to this type.
 */
public interface RegisterHeaderInjector {
    void inject(RegisterHeaderLayout instance);
}
