/*
 * Binds AgreementTextProvider to HtmlAgreementTextProvider through
 * AppModule.provideAgreementTextProvider. The HTML implementation is resolved from its provider
 * whenever get() is called.
 */
package app.di;

import app.legal.AgreementTextProvider;
import app.legal.HtmlAgreementTextProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CoverProvider implements Factory<AgreementTextProvider> {
    private final Provider<HtmlAgreementTextProvider> htmlAgreementTextProviderProvider;

    public CoverProvider(Provider<HtmlAgreementTextProvider> htmlAgreementTextProviderProvider) {
        this.htmlAgreementTextProviderProvider = htmlAgreementTextProviderProvider;
    }

    @Override
    public AgreementTextProvider get() {
        return provide(htmlAgreementTextProviderProvider.get());
    }

    public static AgreementTextProvider provide(HtmlAgreementTextProvider htmlAgreementTextProvider) {
        // The module's result is returned only if it is non-null. Otherwise
        // checkNotNullFromProvides throws NullPointerException.
        return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAgreementTextProvider(htmlAgreementTextProvider));
    }
}
