/*
 * Builds the catalog list for the selection screen and starts a switch when the user picks another
 * catalog. loadData reads the stored AvailableCatalogs, marks each entry as selected or not, and
 * hands the resulting CatalogsState to the LCE binding. selectCatalog opens a host dialog for the
 * chosen catalog.
 */
package app.catalog.select

import app.auth2.UserSession
import app.cache.UniversalDataStore
import app.dialogs.HostView
import app.download.DownloadConnectionSource
import app.ext.filterPresentSingle
import app.notification.base.SchedulersProvider
import com.elnetec.data.memory.entity.AvailableCatalogs
import javax.inject.Inject
import mvp.lce.LcePresenter
import app.optional.toOptional
import io.reactivex.Single
import app.mvp.lce.LceView

class CatalogSelectionPresenter @Inject constructor(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val userManager: UserSession,
    private val universalDataStore: UniversalDataStore,
    private val dialogNavigator: HostView
) : LcePresenter<LceView<CatalogsState>, CatalogsState>(sp, dem) {

    fun loadData(refresh: Boolean) {
        val observable = Single.fromCallable { universalDataStore
            .get("users_available_catalogs", AvailableCatalogs::class.java).toOptional() }
            .filterPresentSingle()
            .map { availableCatalogs ->
                val selectedCatalogId = userManager.accessToken
                // A catalog counts as selected when its catalogId equals userManager.accessToken;
                // for example, catalogs a and b with a token equal to b's id give (a, false) and
                // (b, true).
                val catalogAndStates = availableCatalogs.catalogs.map {
                    AvailableCatalogAndSelectionState(it, it.catalogId == selectedCatalogId)
                }.toSet()
                CatalogsState(catalogAndStates)
            }
        observable.applySingleSchedulers().bindLceSub(refresh)
    }

    fun selectCatalog(catalogsAndStates: Set<AvailableCatalogAndSelectionState>,
                      selectedCatalogAndState: AvailableCatalogAndSelectionState) {
        // Picking the current catalog again needs no switch
        if (!selectedCatalogAndState.isSelected)
            // Runs only for an unselected row, and throws if sessionId is null.
            dialogNavigator.showCatalogChoice(
                    userManager.sessionId!!,
                    AvailableCatalogs(catalogsAndStates.map { it.catalog })
                    , selectedCatalogAndState.catalog)
    }
}
