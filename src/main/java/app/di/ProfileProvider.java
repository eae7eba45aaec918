package app.di;

import app.usecase.AudiobookQueryUseCase;
import app.usecase.KidsDeviceRemovedUseCase;

public final class ProfileProvider implements bf.a_2 {
    /**
     * Binds AudiobookQueryUseCase to KidsDeviceRemovedUseCase through ImplAdapters.
     */
    public static AudiobookQueryUseCase provide(KidsDeviceRemovedUseCase kidsDeviceRemovedUseCase) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindAudiobookQueryUseCase(kidsDeviceRemovedUseCase));
    }
}
