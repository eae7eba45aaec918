package app.di;

import app.repository.ScreenHomeRepository;
import app.repository.ScreenHomeSource;

public final class VolumeProvider implements bf.a_2 {
    /**
     * Binds ScreenHomeSource to ScreenHomeRepository through InteractorModule.
     */
    public static ScreenHomeSource provide(ScreenHomeRepository screenHomeRepository) {
        return ud.b_2.d(InteractorModule.INSTANCE.bindScreenHomeSource(screenHomeRepository));
    }
}
