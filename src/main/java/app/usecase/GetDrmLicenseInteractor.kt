package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.DrmLicense

/**
 * [GetDrmLicenseInteractor] returns a use case which returns
 * [DrmLicense] for supplied param.
 */
interface GetDrmLicenseInteractor : SingleBatch<GetDrmLicenseParam, DrmLicense>
