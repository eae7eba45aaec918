/*
 * Binds the SingleBatch contract to BooleanParam input and Boolean output.
 */
package app.usecase

import app.batch.SingleBatch

interface BooleanSource : SingleBatch<BooleanParam, Boolean>
