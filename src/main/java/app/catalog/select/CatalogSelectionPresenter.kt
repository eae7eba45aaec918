package app.catalog.select

import app.auth2.UserSession
import app.cache.UniversalDataStore
import app.dialogs.DialogNavigator
import app.download.DownloadConnectionSource
import app.ext.filterPresentSingle
import app.notification.base.SchedulersProvider
import com.elnetec.data.memory.entity.AvailableCatalogs
import javax.inject.Inject
import mvp.lce.LcePresenter

class CatalogSelectionPresenter @Inject constructor(
    sp: SchedulersProvider,
    dem: DownloadConnectionSource,
    private val userManager: UserSession,
    private val universalDataStore: UniversalDataStore,
    private val dialogNavigator: DialogNavigator
) : LcePresenter<Any, CatalogsState>(sp, dem) {

    /**
     * refresh is forwarded to bindLceSub to mark pull-to-refresh loads.
     */
    fun loadData(refresh: Boolean) {
        val observable = universalDataStore
            .get("users_available_catalogs", AvailableCatalogs::class.java)
            .filterPresentSingle()
            .map { availableCatalogs ->
                val selectedCatalogId = userManager.getAccessToken()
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
            // The dialog gets every catalog plus the picked one. Throws if there is no user
            // session.
            dialogNavigator.showCatalogChoice(
                    userManager.getUserSession()!!,
                    AvailableCatalogs(catalogsAndStates.map { it.catalog })
                    , selectedCatalogAndState.catalog)
    }
}
