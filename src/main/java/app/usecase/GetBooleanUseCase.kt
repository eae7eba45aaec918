package app.usecase

import app.batch.ResultProvider

/**
 * Use case contract that provides a Boolean value through ResultProvider.
 */
interface GetBooleanUseCase : ResultProvider<Boolean>
