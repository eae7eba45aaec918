package app.usecase

import app.repository.ContentLangsRepository
import com.elnetec.data.memory.entity.ContentLangs
import yd.v_2

class ContentLangsRepositoryImpl(
    private val contentLangsRepository: ContentLangsRepository,
) : ContentLangsUseCase {
    /**
     * No logic here: forceRefresh is handed to the repository unchanged.
     */
    override fun execute(param: GetContentLangsParam): v_2<ContentLangs> =
        contentLangsRepository.getContentLangs(param.forceRefresh)
}
