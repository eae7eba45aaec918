/*
 * Resolves the entry point through the auth API rather than the main API, using the cache first
 * unless forceRefresh is true.
 */
package app.repository

import io.reactivex.Single
import app.api.AuthApiService
import app.cache.EntryPointCache
import app.ext.toMaybeNullable
import com.elnetec.data.memory.entity.EntryPoint

class EntryPointRepositoryImpl(
    private val authApiService: AuthApiService,
    private val entryPointStore: EntryPointCache
) : EntryPointRepository {

    override fun getEntryPoint(forceRefresh: Boolean): Single<EntryPoint> =
        when (forceRefresh) {
            true -> getRemote()
            // When the local Maybe completes empty, switchIfEmpty subscribes to the remote Single
            // instead.
            false -> getLocal().switchIfEmpty(getRemote())
        }

    private fun getRemote() =
        authApiService.getEntryPoint().doOnSuccess { entryPointStore.set(it) }

    private fun getLocal() = entryPointStore.get().toMaybeNullable()
}
