/*
 * Declares no members of its own and fixes CompletableBatch's parameter type to
 * ReviewProductParam.
 */
package app.usecase

import app.batch.CompletableBatch

interface ContentRepository : CompletableBatch<ReviewProductParam>
