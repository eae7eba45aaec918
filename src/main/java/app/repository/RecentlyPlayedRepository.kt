/*
 * Contract for loading recently played items, optionally bypassing cached data.
 */
package app.repository

import com.elnetec.data.memory.entity.RecentlyPlayed
import io.reactivex.Single

interface RecentlyPlayedRepository {
    fun getRecentlyPlayed(forceRefresh: Boolean): Single<RecentlyPlayed>
}
