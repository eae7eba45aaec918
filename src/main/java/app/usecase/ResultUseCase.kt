/*
 * Names a CompletableBatch over HandleActivateSubscriptionMethodClickedParam, and adds no members
 * of its own.
 */
package app.usecase

import app.batch.CompletableBatch

interface ResultUseCase : CompletableBatch<HandleActivateSubscriptionMethodClickedParam>
