package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.api.model.ApiKidsCode

/**
 * SingleBatch from AddKidsDeviceRequest to ApiKidsCode.
 */
interface KidsCodeStore : SingleBatch<AddKidsDeviceRequest, ApiKidsCode>
