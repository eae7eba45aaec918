/*
 * Names a ResultProvider whose result is always Boolean, and adds no members of its own.
 */
package app.usecase

import app.batch.ResultProvider

interface BooleanUseCase : ResultProvider<Boolean>
