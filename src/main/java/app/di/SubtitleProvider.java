package app.di;

import app.usecase.ActivationContract;
import app.usecase.KidDeviceRemover;

public final class SubtitleProvider implements bf.a_2 {
    /**
     * Binds ActivationContract to KidDeviceRemover through ImplAdapters.
     */
    public static ActivationContract provide(KidDeviceRemover kidDeviceRemover) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindActivationContract(kidDeviceRemover));
    }
}
