package app.usecase

import app.batch.CompletableBatch

/**
 * Batch contract over ContentParam that declares no members of its own.
 */
interface ContentContract :
    CompletableBatch<ContentParam>
