package app.usecase

import app.section.ScreenSection2
import com.elnetec.data.memory.entity.Screen
import yd.v_2

/**
 * Wraps the arguments in OptimizeScreenParam so callers don't build it.
 */
fun ProductReviewListUseCase.fetchScreenItems(
    screen: Screen,
    isHideToggleAndForceClub: Boolean,
): v_2<List<ScreenSection2>> {
    return execute(
        OptimizeScreenParam(
            screen,
            isHideToggleAndForceClub,
        )
    )
}
