package app.di;

import app.usecase.FamilyDeviceLimitUseCase;
import app.usecase.FlagUseCase;

public final class ReadingProgressProvider implements bf.a_2 {
    /**
     * Binds FlagUseCase to FamilyDeviceLimitUseCase through ImplAdapters.
     */
    public static FlagUseCase provide(FamilyDeviceLimitUseCase familyDeviceLimitUseCase) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindFlagUseCase(familyDeviceLimitUseCase));
    }
}
