package app.di;

import app.legal.AgreementTextProvider;
import app.legal.HtmlAgreementTextProvider;

public final class CoverProvider implements bf.a_2 {
    /**
     * Binds AgreementTextProvider to the HTML implementation through AppModule.
     */
    public static AgreementTextProvider provide(HtmlAgreementTextProvider htmlAgreementTextProvider) {
        return ud.b_2.d(AppModule.INSTANCE.bindAgreementTextProvider(htmlAgreementTextProvider));
    }
}
