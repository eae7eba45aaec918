package app.dialog2;

import app.state.ValueRelay;

public final class FilterDependencyInjector {
    /**
     * Named setFilter, but it assigns the kidsOrFamilyDeviceAddingExited relay.
     */
    public static void setFilter(KidsDeviceExitDialog instance,
            ValueRelay.UnitRelay kidsOrFamilyDeviceAddingExited) {
        instance.kidsOrFamilyDeviceAddingExited = kidsOrFamilyDeviceAddingExited;
    }
}
