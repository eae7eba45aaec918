/*
 * Names a CompletableBatch over AddOrChangeEmailParam, and adds no members of its own.
 */
package app.usecase

import app.batch.CompletableBatch

interface SingleParamUseCase : CompletableBatch<AddOrChangeEmailParam>
