/*
 * Names a completable batch contract over RemoveKidParam values that adds no members of its own.
 */
package app.usecase

import app.batch.CompletableBatch

interface ActivationContract : CompletableBatch<RemoveKidParam>
