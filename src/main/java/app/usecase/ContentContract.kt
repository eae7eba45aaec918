package app.usecase

import app.batch.CompletableBatch

/**
 * Batch contract over PlaybackEjectParam that declares no members of its own.
 */
interface ContentContract :
    CompletableBatch<PlaybackEjectParam>
