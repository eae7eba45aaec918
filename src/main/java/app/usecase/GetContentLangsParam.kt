/*
 * Holds a request flag, forceRefresh, which is false when omitted.
 */
package app.usecase

data class GetContentLangsParam(val forceRefresh: Boolean = false)
