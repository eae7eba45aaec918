package app.di;

import app.repository.CalvoLioRepository;
import app.repository.CalvoLioSource;

public final class TrackListProvider implements bf.a_2 {
    /**
     * Binds CalvoLioSource to CalvoLioRepository through InteractorModule.
     */
    public static CalvoLioSource provide(CalvoLioRepository calvoLioRepository) {
        return ud.b_2.d(InteractorModule.INSTANCE.bindCalvoLioSource(calvoLioRepository));
    }
}
