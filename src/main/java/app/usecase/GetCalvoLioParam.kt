package app.usecase

/**
 * Holds one forceRefresh flag with no default, so callers must choose it.
 */
data class GetCalvoLioParam(
    val forceRefresh: Boolean
)
