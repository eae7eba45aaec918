package app.usecase

/**
 * The storage path to move the caches and downloads to.
 */
data class ChangeStorageParam(val path: String)
