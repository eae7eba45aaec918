package app.usecase

/**
 * One downloaded media URL to delete.
 */
data class DeleteMediaParam(val mediaUrl: String)
