/*
 * Memberless interface binding CompletableBatch to PaymentDeeplinkParam as its parameter type.
 */
package app.usecase

import app.batch.CompletableBatch

interface ThirdPartyUseCase : CompletableBatch<PaymentDeeplinkParam>
