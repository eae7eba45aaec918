package app.di;

import app.usecase.ContentLangUpdater;
import app.usecase.SetPreferredLangsInteractor;

public final class SearchProvider implements bf.a_2 {
    /**
     * Binds SetPreferredLangsInteractor to ContentLangUpdater through ImplAdapters.
     */
    public static SetPreferredLangsInteractor provide(ContentLangUpdater contentLangUpdater) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindSetPreferredLangsInteractor(contentLangUpdater));
    }
}
