package app.di;

import app.usecase.GetDownloadUseCase;
import app.usecase.RegisterRepository;

public final class ReviewProvider implements bf.a_2 {
    /**
     * Binds GetDownloadUseCase to RegisterRepository through ImplAdapters.
     */
    public static GetDownloadUseCase provide(RegisterRepository registerRepository) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindGetDownloadUseCase(registerRepository));
    }
}
