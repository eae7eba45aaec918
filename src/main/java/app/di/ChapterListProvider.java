package app.di;

import app.usecase.ActivationMethodsSource;
import app.usecase.SupportEmailSender;

public final class ChapterListProvider implements bf.a_2 {
    /**
     * Binds ActivationMethodsSource to SupportEmailSender through ImplAdapters.
     */
    public static ActivationMethodsSource provide(SupportEmailSender supportEmailSender) {
        return ud.b_2.d(ImplAdapters.INSTANCE.bindActivationMethodsSource(supportEmailSender));
    }
}
