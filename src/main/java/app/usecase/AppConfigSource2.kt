/*
 * Binds the SingleBatch contract to GetAppConfigParam input and AppConfig output.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.AppConfig

interface AppConfigSource2 : SingleBatch<GetAppConfigParam, AppConfig>
