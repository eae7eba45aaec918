package app.usecase

import app.batch.SingleBatch

/**
 * A batch that takes a UserSessionParam and emits one UserSessionState.
 */
interface LoginInteractor : SingleBatch<UserSessionParam, UserSessionState>
