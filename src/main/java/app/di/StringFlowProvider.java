/*
 * Supplies an OptionalStateSource of String from SettingsKeys.userEmailKey(). It has no
 * dependencies and null-checks the result.
 */
package app.di;

import app.state.OptionalStateSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringFlowProvider implements Factory<OptionalStateSource<String>> {
    public StringFlowProvider() {
    }

    @Override
    public OptionalStateSource<String> get() {
        return provide();
    }

    public static OptionalStateSource<String> provide() {
        return Preconditions.checkNotNullFromProvides(SettingsKeys.instance.userEmailKey());
    }
}
