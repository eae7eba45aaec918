package app.di;

import app.usecase.IsDrmControlledByUserSettingEnabled;
import app.usecase.IsFeatureEnabledUseCase;

public final class ChapterFileProvider implements bf.a_2 {
    /**
     * Binds IsFeatureEnabledUseCase to the DRM user-setting check through ImplAdapters.
     */
    public static IsFeatureEnabledUseCase provide(IsDrmControlledByUserSettingEnabled isDrmControlledByUserSettingEnabled) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindIsFeatureEnabledUseCase(isDrmControlledByUserSettingEnabled));
    }
}
