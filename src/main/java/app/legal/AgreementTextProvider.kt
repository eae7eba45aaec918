/*
 * Declares an optional agreement text with a presence check, plus a registration text that is
 * never null.
 */
package app.legal

interface AgreementTextProvider {
    fun hasAgreement(): Boolean

    val agreementText: String?

    val registerAgreementText: String
}
