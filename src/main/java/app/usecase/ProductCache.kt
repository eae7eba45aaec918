/*
 * Completable batch work driven by RefreshDownloadedLicensesParam values.
 */
package app.usecase

import app.batch.CompletableBatch

interface ProductCache : CompletableBatch<RefreshDownloadedLicensesParam>
