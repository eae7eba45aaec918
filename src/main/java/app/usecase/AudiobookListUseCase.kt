/*
 * A CompletableBatch whose input is a DownloadParam, adding no members of its own.
 */
package app.usecase

import app.batch.CompletableBatch

interface AudiobookListUseCase : CompletableBatch<DownloadParam>
