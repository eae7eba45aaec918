/*
 * Declares a single batch that turns an IsProductNotSampleParam into a Boolean.
 */
package app.usecase

import app.batch.SingleBatch

interface IsFeatureEnabledQuery : SingleBatch<IsProductNotSampleParam, Boolean>
