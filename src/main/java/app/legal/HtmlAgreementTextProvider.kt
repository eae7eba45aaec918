/*
 * Builds HTML agreement strings by filling string-resource placeholders with regulation links. The
 * links are read again on every access.
 */
package app.legal

import android.content.Context
import com.elnetec.R

class HtmlAgreementTextProvider(
        private val context: Context,
        private val regulationsLinksProvider: RegulationsLinksProvider
) : AgreementTextProvider {
    /**
     * Builds the whole text just to test it, so the result is false exactly when userTermsUrl is
     * null.
     */
    override fun hasAgreement() = agreementText != null

    override val agreementText: String?
        get() = regulationsLinksProvider.userTermsUrl?.let { tosUrl ->
            String.format(
                    context.getString(R.string.subscription_tos_agreement_placeholder_html),
                    tosUrl, regulationsLinksProvider.privacyPolicyUrl
            )
        }


    /**
     * Unlike agreementText this always formats, using termsUrl and then privacyPolicyUrl as the
     * two arguments.
     */
    override val registerAgreementText: String
        get() = "${context.getString(R.string.auth_register_tos_and_pp_agreement_placeholder_html)}".format(
                regulationsLinksProvider.termsUrl,
                regulationsLinksProvider.privacyPolicyUrl
        )
}
