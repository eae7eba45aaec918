/*
 * Completable batch over ResolveDeeplinkPlayerParam, adding nothing to CompletableBatch.
 */
package app.usecase

import app.batch.CompletableBatch

interface ChannelQuery : CompletableBatch<ResolveDeeplinkPlayerParam>
