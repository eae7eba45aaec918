/*
 * Declares a SingleBatch contract that maps a GetPackParam to a Pack.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Pack

interface PackStore : SingleBatch<GetPackParam, Pack>
