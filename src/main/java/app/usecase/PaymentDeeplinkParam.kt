/*
 * Wraps one activation method id; equality compares only that id.
 */
package app.usecase

data class PaymentDeeplinkParam(val activationMethodId: String)
