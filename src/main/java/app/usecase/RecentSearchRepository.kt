/*
 * Reads all recent searches asynchronously and returns them sorted newest first by createdAt.
 */
package app.usecase

import app.cache.RecentSearchCache
import com.elnetec.data.memory.entity.RecentSearch
import io.reactivex.Single

class RecentSearchRepository(
		private val recentSearchDataStore: RecentSearchCache):RecentSearchesSource  {

	override fun getResult(): Single<List<RecentSearch>> = recentSearchDataStore.getAllAsync().map { search ->
		search.sortedWith(Comparator { lhs, rhs -> compareValues(rhs.createdAt, lhs.createdAt) })
	}

}
