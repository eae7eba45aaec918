/*
 * Serves the home screen by handing forceRefresh to ScreenHomeSource.getScreen and returning its
 * Single unchanged.
 */
package app.usecase

import app.repository.ScreenHomeSource
import com.elnetec.data.memory.entity.Screen
import io.reactivex.Single

class ScreenHomeProvider(
    private val screenHomeRepository: ScreenHomeSource
) : ScreenStore {
    override fun singleOne(param: GetScreenHomeParam): Single<Screen> {
        return screenHomeRepository.getScreen(param.forceRefresh)
    }
}
