package app.usecase

import app.batch.CompletableBatch

/**
 * Adds no members beyond CompletableBatch typed to CategoryListParam.
 */
interface CategoryListProvider : CompletableBatch<CategoryListParam>
