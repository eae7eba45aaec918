/*
 * Supplies a StateSource of Integer from SettingsKeys.pageSizeKey(). Nothing is injected, and the
 * result is null-checked.
 */
package app.di;

import app.state.StateSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntFlowProvider implements Factory<StateSource<Integer>> {
    public IntFlowProvider() {
    }

    @Override
    public StateSource<Integer> get() {
        return provide();
    }

    public static StateSource<Integer> provide() {
        return Preconditions.checkNotNullFromProvides(SettingsKeys.instance.pageSizeKey());
    }
}
