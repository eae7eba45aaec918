/*
 * Supplies ActivationMethodsSource from a SupportEmailSender via ImplAdapters.asImpl. get()
 * resolves the sender, and provide() adapts it and checks it for null.
 */
package app.di;

import app.usecase.ActivationMethodsSource;
import app.usecase.SupportEmailSender;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ChapterListProvider implements Factory<ActivationMethodsSource> {
    private final Provider<SupportEmailSender> supportEmailSenderProvider;

    public ChapterListProvider(Provider<SupportEmailSender> supportEmailSenderProvider) {
        this.supportEmailSenderProvider = supportEmailSenderProvider;
    }

    @Override
    public ActivationMethodsSource get() {
        return provide(supportEmailSenderProvider.get());
    }

    public static ActivationMethodsSource provide(SupportEmailSender supportEmailSender) {
        // The adapted value is returned unchanged. If it is null, checkNotNullFromProvides throws
        // NullPointerException.
        return Preconditions.checkNotNullFromProvides(ImplAdapters.INSTANCE.asImpl(supportEmailSender));
    }
}
