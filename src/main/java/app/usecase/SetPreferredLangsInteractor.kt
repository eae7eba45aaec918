/*
 * Declares a CompletableBatch that takes SaveLangsRequest, with no added members.
 */
package app.usecase

import app.batch.CompletableBatch

interface SetPreferredLangsInteractor : CompletableBatch<SaveLangsRequest>
