/*
 * Declares a SingleBatch that maps a FamilyActivationParam to an ApiFamilyActivationUrl.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.api.model.ApiFamilyActivationUrl

interface FamilyActivationUrlSource : SingleBatch<FamilyActivationParam, ApiFamilyActivationUrl>
