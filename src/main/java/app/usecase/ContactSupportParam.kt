/*
 * Holds the optional prefix message passed to a contact-support use case.
 */
package app.usecase

data class ContactSupportParam(
    val prefixMessage: String?,
)
