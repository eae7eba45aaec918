package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.Screen

/**
 * Loads the catalogue screen; forceRefresh skips the cached copy.
 */
interface GetCalvoLio : SingleBatch<GetCalvoLioParam, Screen>
