/*
 * Declares a SingleBatch contract that maps a GetHomeParam to a Home.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Home

interface GetHomeInteractor : SingleBatch<GetHomeParam, Home>
