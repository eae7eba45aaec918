package app.usecase

/**
 * forceRefresh asks for the app config from the API instead of the stored copy.
 */
data class GetAppConfigParam(val forceRefresh: Boolean)
