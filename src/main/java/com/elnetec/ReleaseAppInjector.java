/*
 * Declares the single method through which a component injects a ReleaseApp's members.
 */
package com.elnetec;

public interface ReleaseAppInjector  {
    void inject(ReleaseApp app);
}
