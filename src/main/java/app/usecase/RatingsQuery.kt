/*
 * Completable batch over ChangeDrmSecurityLevelParam; declares nothing beyond CompletableBatch.
 */
package app.usecase

import app.batch.CompletableBatch

interface RatingsQuery : CompletableBatch<ChangeDrmSecurityLevelParam>
