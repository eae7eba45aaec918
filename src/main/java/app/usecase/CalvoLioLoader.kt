package app.usecase

import app.repository.CalvoLioSource
import com.elnetec.data.memory.entity.Screen
import yd.v_2

internal class CalvoLioLoader(
    private val calvoLioRepository: CalvoLioSource
) : ScreenLoader {

    /**
     * Only forceRefresh reaches the repository; no screen identifier is passed along.
     */
    override fun loadScreen(param: GetCalvoLioParam): v_2<Screen> {
        return calvoLioRepository.getScreen(param.forceRefresh)
    }
}
