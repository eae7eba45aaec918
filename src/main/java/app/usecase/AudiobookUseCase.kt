/*
 * Adds no members; binds CompletableBatch to AudiobookParam as its parameter type.
 */
package app.usecase

import app.batch.CompletableBatch

interface AudiobookUseCase : CompletableBatch<AudiobookParam>
