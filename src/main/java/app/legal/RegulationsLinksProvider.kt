/*
 * Exposes the terms and privacy URLs, each nullable in this contract.
 */
package app.legal

interface RegulationsLinksProvider {
    val userTermsUrl: String?
    val termsUrl: String?
    val privacyPolicyUrl: String?
}
