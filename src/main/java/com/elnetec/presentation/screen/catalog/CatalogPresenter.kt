/*
 * Loads app configuration, plus the visitor when the flavor enables catalog choice, then sends the
 * user to anonymous login, a catalog list, or login plus downloads. Every load runs through
 * loadCatalogs, and its result is routed by routeWithVisitor. A failed load shows an error, then
 * waits for connectivity and tries once more. Picking a catalog starts an anonymous login with
 * that catalog's id, and success opens the catalog and downloads screens.
 */
package com.elnetec.presentation.screen.catalog

import app.auth2.UserSession
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.Catalog
import com.elnetec.data.memory.entity.Visitor
import com.elnetec.presentation.screen.catalog.CatalogActivity.Args
import app.download.DownloadConnectionSource
import app.host.HostPresenter
import login.LoginFragment
import app.model.NavigationOrigin
import app.dialogs.Navigator
import app.player.AppPreferences
import app.notification.base.SchedulersProvider
import app.usecase.AppConfigSource2
import app.usecase.AuthCredentials
import app.usecase.GetAppConfigParam
import app.usecase.LoginInteractor
import app.usecase.VisitorCallback
import io.reactivex.Single

class CatalogPresenter(
    sp: SchedulersProvider,
    private val downloadEnvironmentManager: DownloadConnectionSource,
    private val activityNavigator: Navigator,
    private val cachePrefs: AppPreferences,
    private val getAppConfigInteractor: AppConfigSource2,
    private val getVisitorInteractor: VisitorCallback,
    private val loginInteractor: LoginInteractor,
    private val userManager: UserSession,
    private val appFlavor: AppFlavor
) : HostPresenter<CatalogView>(sp) {

    /**
     * skipRetry is true only for the reload started by retryOnConnected, so a failure after
     * reconnecting shows the error without scheduling another wait.
     */
    private fun loadCatalogs(args: Args, skipRetry: Boolean = false) = enqueue {
        it.showProgress()
        val config = getAppConfigInteractor.singleOne(GetAppConfigParam(false))
        val chooseCatalogAndOnboardingEnabled = appFlavor.isChooseCatalogAndOnboardingEnabled()
        when {
            // Without catalog choice, only the config has to load; its value is discarded and the
            // visitor passed on is null.
            !chooseCatalogAndOnboardingEnabled ->
                config.applySingleSchedulers().subscribeSingle(
                    {
                        routeWithVisitor(args, null)
                    },
                    {
                        onLoadError(args, it, skipRetry)
                    }
                )
            // Both the config and the visitor must succeed; zip keeps only the visitor.
            chooseCatalogAndOnboardingEnabled ->
                Single.zip(
                    config,
                    getVisitorInteractor.getResult()
                ) { _, v -> v }.applySingleSchedulers()
                    .subscribeSingle(
                        {
                            routeWithVisitor(args, it)
                        },
                        {
                            onLoadError(args, it, skipRetry)
                        }
                    )
        }
    }

    private fun onLoadError(args: Args, it: Throwable, skipRetry: Boolean) {
        enqueue { view ->
            view.showErrorMessage(it)
        }
        if (!skipRetry) retryOnConnected(args)
    }

    /**
     * Example: with the flag off, anonymous auth on and an empty lockedUserId, this calls
     * authenticateAnonymously(null); with the flag off and a stored id, it calls
     * openDefaultScreen.
     */
    private fun routeWithVisitor(args: Args, it: Visitor?) {
        val anonymousAuthEnabled = appFlavor.isAnonymousAuthEnabled()
        val chooseCatalogAndOnboardingEnabled = appFlavor.isChooseCatalogAndOnboardingEnabled()
        val tokenMisssing = cachePrefs.lockedUserId.isEmpty()
        val showCatalogs = chooseCatalogAndOnboardingEnabled && it != null
        when {
            !showCatalogs && anonymousAuthEnabled && tokenMisssing -> authenticateAnonymously(null)
            // The non-null assertion holds because showCatalogs is true only when the visitor is
            // non-null.
            showCatalogs -> { showCatalogs(args, it!!) }
            else -> openDefaultScreen()
        }
    }

    private fun authenticateAnonymously(catalogId: String?) = enqueue {
        it.showProgress()
        loginInteractor.singleOne(AuthCredentials.AnonymousCredentials(catalogId)).applySingleSchedulers().subscribeSingle(
            { closeScreen() },
            ::showError
        )
    }

    private fun showCatalogs(args: Args, it: Visitor) {
        var currentCatalog = it.catalogId
        val selected = userManager.accessToken

        // With CHANGE_CATALOG and a non-null accessToken, that value replaces the visitor's
        // catalogId as the entry to put first; NO_USER keeps the visitor's catalogId.
        when (args.catalogCase) {
            CatalogCase.CHANGE_CATALOG -> if (selected != null) {
                currentCatalog = selected
            }
            CatalogCase.NO_USER -> { }
        }

        // The current catalog is listed first
        val catalogs = it.catalogs.toMutableList()
        // Example: catalogs A, B, C with current B become B, A, C; with no match the order stays
        // as loaded. toMutableList copies the list, so the visitor's own list is not reordered.
        val current = catalogs.find { it.catalogId == currentCatalog }
        if (current != null) {
            catalogs.remove(current)
            catalogs.add(0, current)
        }

        enqueue { view ->
            view.displayCatalogs(catalogs)
        }
    }

    private fun openDefaultScreen() {
        activityNavigator.goToLogin(LoginFragment.Args(NavigationOrigin.OTHER), false)
        activityNavigator.goToDownloads()
    }

    /**
     * Waits for the first true online value, then reloads once with retries off.
     */
    fun retryOnConnected(args: Args) {
        downloadEnvironmentManager.observeOnline()
            .filter { isOnline -> isOnline }
            .firstOrError()
            .subscribeSingle(
                {
                    loadCatalogs(args, true)
                },
                subId = "auto_retry_on_connected_sub_id"
            )
    }

    /**
     * Runs only after a successful anonymous login.
     */
    private fun closeScreen() {
        activityNavigator.goToCatalog()
        activityNavigator.goToDownloads()
    }

    private fun showError(cause: Throwable) = enqueue {
        it.showErrorMessage(cause)
    }

    fun selectCatalog(catalog: Catalog) {
        authenticateAnonymously(catalog.catalogId)
    }

    /**
     * Starts a load that, if it fails, may schedule a retry once the connection returns.
     */
    fun reloadCatalogs(args: Args) {
        loadCatalogs(args)
    }

    fun refresh(args: Args) {
        loadCatalogs(args)
    }

    companion object
}
