package app.usecase

/**
 * Pairs the audiobook id with a refresh flag for the recommendation request.
 */
data class GetRecommendedAfterParam(
    val audiobookId: String,
    val forceRefresh: Boolean,
)
