/*
 * Result provider interface that yields the list of recent searches and adds no members of its
 * own.
 */
package app.usecase

import app.batch.ResultProvider
import com.elnetec.data.memory.entity.RecentSearch

interface RecentSearchesSource : ResultProvider<List<RecentSearch>>
