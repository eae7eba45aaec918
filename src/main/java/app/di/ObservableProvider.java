/*
 * Supplies a ValueSource over df.y_2 values from SettingsKeys.releaseDateKey(). It has no
 * dependencies and null-checks the result.
 */
package app.di;

import app.state.ValueSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ObservableProvider implements Factory<ValueSource<df.y_2>> {
    public ObservableProvider() {
    }

    @Override
    public ValueSource<df.y_2> get() {
        return provide();
    }

    public static ValueSource<df.y_2> provide() {
        return Preconditions.checkNotNullFromProvides(SettingsKeys.instance.releaseDateKey());
    }
}
