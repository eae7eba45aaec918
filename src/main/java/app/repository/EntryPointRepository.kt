/*
 * Contract for loading the entry point, optionally forcing a fresh fetch.
 */
package app.repository

import io.reactivex.Single
import com.elnetec.data.memory.entity.EntryPoint

interface EntryPointRepository {
    fun getEntryPoint(forceRefresh: Boolean): Single<EntryPoint>
}
