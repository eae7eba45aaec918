/*
 * Single static setter that stores a UnitRelay in a KidsDeviceExitDialog's field; a repeated call
 * simply replaces the previous relay.
 */
package app.dialog2;

import app.state.ValueRelay;

public final class FilterDependencyInjector {
    /**
     * Assigns the kidsOrFamilyDeviceAddingExited relay.
     */
    public static void setKidsOrFamilyDeviceAddingExited(KidsDeviceExitDialog instance,
            ValueRelay.UnitRelay kidsOrFamilyDeviceAddingExited) {
        instance.kidsOrFamilyDeviceAddingExited = kidsOrFamilyDeviceAddingExited;
    }
}
