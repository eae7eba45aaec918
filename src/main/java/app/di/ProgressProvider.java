package app.di;

import app.usecase.VisitorCallback;
import app.usecase.VisitorListProvider;

public final class ProgressProvider implements bf.a_2 {
    /**
     * Binds VisitorCallback to VisitorListProvider through ImplAdapters.
     */
    public static VisitorCallback provide(VisitorListProvider visitorListProvider) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindVisitorCallback(visitorListProvider));
    }
}
