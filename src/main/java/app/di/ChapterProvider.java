package app.di;

import app.usecase.ProductSearchService;
import app.usecase.ToggleFavouriteUseCase;

public final class ChapterProvider implements bf.a_2 {
    /**
     * Binds ToggleFavouriteUseCase to ProductSearchService through ImplAdapters.
     */
    public static ToggleFavouriteUseCase provide(ProductSearchService productSearchService) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindToggleFavouriteUseCase(productSearchService));
    }
}
