/*
 * Flattens a screen's sections into one list of display items, built lazily inside
 * Single.fromCallable. Each kept section is preceded by its header unless isHideToggleAndForceClub
 * is set; in that mode only category lists survive and headers are dropped. A category list
 * expands into one item per category whose linkParentCategory is null. Club categories are used
 * when the club tab is exposed, the list has club categories, and either the club filter is
 * enabled or the club is forced.
 */
package app.usecase

import app.player.PlayerState
import app.section.ScreenSection2
import app.section.ScreenSectionPlaceholder
import app.section.ScreenSectionSingleCategory
import club.ClubVisibility
import com.elnetec.data.memory.entity.ScreenSectionBannerStack
import com.elnetec.data.memory.entity.ScreenSectionCategoryList
import com.elnetec.data.memory.entity.ScreenSectionItemSets
import io.reactivex.Single

class ScreenSectionsProvider(private val appPrefs: PlayerState,
                             private val clubInfoProvider: ClubVisibility) : ProductReviewListUseCase {
    override fun singleOne(param: OptimizeScreenParam): Single<List<ScreenSection2>> = Single.fromCallable {
        with(param) {
            val sections = screen.sections
            val optimizedSections = arrayListOf<ScreenSection2>()
            val showHeaders = !isHideToggleAndForceClub
            for (section in sections) {
                // with the club forced only category lists are shown
                if (isHideToggleAndForceClub && section !is ScreenSectionCategoryList) {
                    continue
                }
                val header = section.header
                if (header != null && showHeaders) {
                    optimizedSections.add(header)
                }
                when (section) {
                    is ScreenSectionBannerStack -> optimizedSections.addAll(section.elements)
                    is ScreenSectionItemSets -> optimizedSections.addAll(section.elements)
                    is ScreenSectionCategoryList -> {
                        val shouldShowClub = clubInfoProvider.isClubTabExposed() && section.clubCategories.isNotEmpty()
                        // The placeholder appears only outside forced mode; for example, with the
                        // tab exposed, club categories present, the filter off and nothing forced,
                        // a placeholder is added but the regular categories are used.
                        val shouldAddPlaceholder = shouldShowClub && !isHideToggleAndForceClub
                        val addClubCategory = shouldShowClub && (appPrefs.isClubFilterEnabled() || isHideToggleAndForceClub)

                        if (shouldAddPlaceholder) {
                            optimizedSections.add(ScreenSectionPlaceholder)
                        }

                        val categoryEntries = if (addClubCategory) {
                            section.clubCategories
                        } else {
                            section.categories
                        }
                        val parentCategories = categoryEntries.filter { it.linkParentCategory == null }

                        optimizedSections.addAll(parentCategories.map { ScreenSectionSingleCategory(it, addClubCategory, isHideToggleAndForceClub) })
                    }
                    is ScreenSection2 -> optimizedSections.add(section)
                }
            }
            optimizedSections
        }
    }
}
