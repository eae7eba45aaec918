/*
 * Wraps one forceRefresh flag as a value-compared request parameter.
 */
package app.usecase

data class GetActivationMethodsParam(val forceRefresh: Boolean)
