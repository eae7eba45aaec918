package app.usecase

import app.batch.CompletableBatch

/**
 * Use case contract that runs a CompletableBatch taking a ReportPurchaseIntentParam.
 */
interface GetInboxPageUseCase :
    CompletableBatch<ReportPurchaseIntentParam>
