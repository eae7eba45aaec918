/*
 * Holds a single marketing-consent flag as a parameter object.
 */
package app.usecase

data class NewsletterAgreementParam(
    val marketingConsent: Boolean,
)
