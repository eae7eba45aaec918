/*
 * Declares a result provider interface whose produced value is a Boolean.
 */
package app.usecase

import app.batch.ResultProvider

interface FlagUseCase : ResultProvider<Boolean>
