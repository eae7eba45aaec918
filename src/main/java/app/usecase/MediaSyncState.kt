/*
 * Enum of four media states: up to date, or outdated with files not downloaded, or outdated and
 * downloaded with progress on stream or on file.
 */
package app.usecase

enum class MediaSyncState {
    MEDIA_UP_TO_DATE,
    MEDIA_OUTDATED_AND_FILES_NOT_DOWNLOADED,
    MEDIA_OUTDATED_AND_FILES_DOWNLOADED_PROGRESS_ON_STREAM,
    MEDIA_OUTDATED_AND_FILES_DOWNLOADED_PROGRESS_ON_FILE
}
