package app.usecase

import app.batch.CompletableBatch

/**
 * Adds no members beyond CompletableBatch typed to ToggleReviewParam.
 */
interface CategoryListProvider : CompletableBatch<ToggleReviewParam>
