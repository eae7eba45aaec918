/*
 * Memberless interface binding ResultProvider to LoginResult as the provided type.
 */
package app.usecase

import app.batch.ResultProvider

interface ProductRequestUseCase : ResultProvider<LoginResult>
