/*
 * Serves content languages by passing the param's forceRefresh flag straight to
 * ContentLangsRepository and returning its Single unchanged.
 */
package app.usecase

import app.repository.ContentLangsRepository
import com.elnetec.data.memory.entity.ContentLangs
import io.reactivex.Single

class ContentLangsRepositoryImpl(
    private val contentLangsRepository: ContentLangsRepository,
) : ContentLangsUseCase {
    override fun singleOne(param: GetContentLangsParam): Single<ContentLangs> =
        contentLangsRepository.getContentLangs(param.forceRefresh)
}
