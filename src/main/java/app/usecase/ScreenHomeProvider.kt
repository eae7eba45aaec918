package app.usecase

import app.repository.ScreenHomeSource
import com.elnetec.data.memory.entity.Screen
import yd.v_2

class ScreenHomeProvider(
    private val screenHomeRepository: ScreenHomeSource
) : ScreenStore {
    /**
     * Only the forceRefresh flag of the param is passed on.
     */
    override fun loadScreenHome(param: GetScreenHomeParam): v_2<Screen> {
        return screenHomeRepository.getScreen(param.forceRefresh)
    }
}
