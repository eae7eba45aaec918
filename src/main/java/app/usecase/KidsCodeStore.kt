package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.api.model.ApiKidsCode

/**
 * SingleBatch from Navigator to ApiKidsCode.
 */
interface KidsCodeStore : SingleBatch<Navigator, ApiKidsCode>
