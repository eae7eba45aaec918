/*
 * Loads a Screen from the repository, passing the caller's forceRefresh flag straight through
 * without changing it.
 */
package app.usecase

import app.repository.CalvoLioSource
import com.elnetec.data.memory.entity.Screen
import io.reactivex.Single

class CalvoLioLoader(
    private val calvoLioRepository: CalvoLioSource
) : GetCalvoLio {

    override fun singleOne(param: GetCalvoLioParam): Single<Screen> {
        return calvoLioRepository.getScreen(param.forceRefresh)
    }
}
