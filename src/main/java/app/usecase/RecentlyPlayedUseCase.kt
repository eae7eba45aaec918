/*
 * Fixes SingleBatch to take RecentlyPlayedParam and produce a RecentlyPlayed entity.
 */
package app.usecase

import app.batch.SingleBatch
import com.elnetec.data.memory.entity.RecentlyPlayed

interface RecentlyPlayedUseCase : SingleBatch<RecentlyPlayedParam, RecentlyPlayed>
