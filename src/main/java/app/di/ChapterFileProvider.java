/*
 * Supplies IsFeatureEnabledUseCase from an IsDrmControlledByUserSettingEnabled instance through
 * ImplAdapters.asImpl. Injection sites for the use case receive what asImpl returns for that
 * instance.
 */
package app.di;

import app.usecase.IsDrmControlledByUserSettingEnabled;
import app.usecase.IsFeatureEnabledUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChapterFileProvider implements Factory<IsFeatureEnabledUseCase> {
    private final Provider<IsDrmControlledByUserSettingEnabled> isDrmControlledByUserSettingEnabledProvider;

    public ChapterFileProvider(Provider<IsDrmControlledByUserSettingEnabled> isDrmControlledByUserSettingEnabledProvider) {
        this.isDrmControlledByUserSettingEnabledProvider = isDrmControlledByUserSettingEnabledProvider;
    }

    @Override
    public IsFeatureEnabledUseCase get() {
        // The instance is fetched from its provider at call time, not at construction, and this
        // class keeps no reference to it afterwards.
        return provide(isDrmControlledByUserSettingEnabledProvider.get());
    }

    public static IsFeatureEnabledUseCase provide(IsDrmControlledByUserSettingEnabled isDrmControlledByUserSettingEnabled) {
        // A null from asImpl throws NullPointerException before the value is handed out.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(isDrmControlledByUserSettingEnabled));
    }
}
