/*
 * Declares a SingleBatch from ChangePasswordParam inputs to ChangePasswordResult outputs.
 */
package app.usecase

import app.batch.SingleBatch

interface ProductUseCase : SingleBatch<ChangePasswordParam, ChangePasswordResult>
