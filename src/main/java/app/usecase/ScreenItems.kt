/*
 * Adds a ProductReviewListUseCase helper that wraps a screen and the isHideToggleAndForceClub flag
 * into OptimizeScreenParam and passes it to singleOne.
 */
package app.usecase

import app.section.ScreenSection2
import com.elnetec.data.memory.entity.Screen
import io.reactivex.Single

fun ProductReviewListUseCase.fetchScreenItems(
    screen: Screen,
    isHideToggleAndForceClub: Boolean,
): Single<List<ScreenSection2>> {
    return singleOne(
        OptimizeScreenParam(
            screen,
            isHideToggleAndForceClub,
        )
    )
}
