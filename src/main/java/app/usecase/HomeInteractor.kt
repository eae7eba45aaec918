/*
 * Fulfils GetHomeInteractor by passing the force-refresh flag to HomeRepository2.getHome and
 * returning its Single.
 */
package app.usecase

import com.elnetec.data.memory.entity.Home
import app.repository.HomeRepository2
import io.reactivex.Single

class HomeInteractor(
    private val homeRepository: HomeRepository2,
) : GetHomeInteractor {
    override fun singleOne(param: GetHomeParam): Single<Home> {
        return homeRepository.getHome(param.forceRefresh)
    }
}
