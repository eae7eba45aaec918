/*
 * A CompletableBatch that takes a RecentSearch as its input.
 */
package app.usecase

import app.batch.CompletableBatch
import com.elnetec.data.memory.entity.RecentSearch

interface RecentSearchUseCase : CompletableBatch<RecentSearch> {

}
