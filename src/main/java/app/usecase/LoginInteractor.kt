package app.usecase

import app.batch.SingleBatch

/**
 * A batch that takes AuthCredentials and emits one AccountResult.
 */
interface LoginInteractor : SingleBatch<AuthCredentials, AccountResult>
