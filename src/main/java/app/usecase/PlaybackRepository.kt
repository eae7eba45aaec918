package app.usecase

import app.batch.CompletableProvider

/**
 * Deletes the downloads that the DownloadedMedia store does not know (OrphanedDownloadsCleaner);
 * adds no members to CompletableProvider.
 */
interface PlaybackRepository : CompletableProvider
