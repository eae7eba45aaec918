package app.usecase

/**
 * The kids or family device to remove.
 */
data class RemoveKidParam(val kidId: String)
