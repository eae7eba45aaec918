/*
 * Decides what happens when the main screen is created. Users without a subscription are sent to
 * in-app deeplinks or to the catalog and downloads screens. Subscribed users get the full screen
 * through attachView. attachView sets up the menu and player, subscribes to state sources whose
 * values reach the view through enqueue, starts the startup completables and delivers a pending
 * deeplink. A deeplink that can't be opened without a subscription is stored in
 * cachePrefs.queuedDeeplinkContext, and a later attachView on a subscribed session delivers it and
 * clears it. onMenuItemSelected maps tab indexes to sections, logs the tap and shows the section.
 */
package com.elnetec.presentation.screen.main

import app.auth2.UserSession
import com.elnetec.AppFlavor
import com.elnetec.menuSections
import com.elnetec.data.memory.entity.DeeplinkContext
import com.elnetec.presentation.common.base.host.enums.SnackType
import com.elnetec.presentation.common.enums.OfflineNotice
import com.elnetec.presentation.screen.catalog.CatalogActivity
import com.elnetec.presentation.screen.catalog.CatalogCase
import app.deeplink.navigation.DeeplinkNavigator
import app.host.HostPresenter
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.optional.getOrNull
import app.player.AppPreferences
import app.player.PlayerState
import playlist.Playlist
import app.notification.base.SchedulersProvider
import app.state.OptionalStateSource
import app.view.BrowseView
import app.update.AppUpdater
import app.update.UpdateState
import app.usecase.ActionUseCase
import app.usecase.BaseRepository
import app.usecase.SessionAction

class MainPresenter(
    sp: SchedulersProvider,
    private val appFlavor: AppFlavor,
    private val appTracker: BrowseView,
    private val playedPlaylist: OptionalStateSource<Playlist>,
    private val userManager: UserSession,
    private val appPrefs: PlayerState,
    private val cachePrefs: AppPreferences,
    private val checkAnonUserTosAndPpAgreementInteractor: SessionAction,
    private val showDialogIfDrmIsMissingInteractor: ActionUseCase,
    private val dialogNavigator: HostView,
    private val deeplinkNavigator: DeeplinkNavigator,
    private val fragmentNavigator: MainScreenView,
    private val activityNavigator: Navigator,
    private val inAppUpdateInteractor: BaseRepository,
    private val inAppUpdateManagerWrapper: AppUpdater,
    private val inAppUpdateProgress: OptionalStateSource<Float>
) : HostPresenter<MainView>(sp) {

    /**
     * isSubscribed is read once. The else-if branch is reached exactly when the first test fails.
     */
    fun onViewCreated(view: MainView, isRestored: Boolean, deeplinkContext: DeeplinkContext?) {
        val isSubscribed = userManager.isSubscribed
        if (!isSubscribed) {
            handleDeeplink(deeplinkContext)
        } else if (isSubscribed) {
            attachView(view, isRestored, deeplinkContext)
        }
    }

    /**
     * Deeplinks that DeeplinkNavigator handles in the app are opened even without a subscription.
     * Any other non-null deeplink is queued for attachView before leaving for the catalog
     * (NO_USER) and downloads screens. A null deeplink queues nothing.
     */
    private fun handleDeeplink(deeplinkContext: DeeplinkContext?) {
        val deeplink = deeplinkContext?.deeplink
        if (deeplink != null && deeplinkNavigator.isHandledInApp(deeplink)) {
            openDeeplink(deeplinkContext)
        } else {
            deeplink?.let {
                cachePrefs.queuedDeeplinkContext = deeplinkContext
            }
            activityNavigator.goToCatalogArgs(CatalogActivity.Args(CatalogCase.NO_USER))
            activityNavigator.goToDownloads()
        }
    }

    fun openDeeplink(deeplinkContext: DeeplinkContext) {
        deeplinkNavigator.goTo(
            link = deeplinkContext.deeplink,
            isFromExternalIntent = deeplinkContext.isFromExternalIntent
        )
    }

    /**
     * index comes from the bottom bar and points into the same list given to showMenuSections. An
     * index outside it throws IndexOutOfBoundsException before anything is logged. CATEGORIES and
     * SCREEN_CATALOG share one tracking call, and the tap is logged before the section is shown.
     */
    fun onMenuItemSelected(index: Int) {
        val section = appFlavor.menuSections[index]
        when (section) {
            MenuSection.HOME -> appTracker.logBottomHomeClick()
            MenuSection.SCREEN_CATALOG, MenuSection.CATEGORIES -> appTracker.logCatalogMenuClick()
            MenuSection.INBOX -> appTracker.logInboxMenuClick()
            MenuSection.YOURS -> appTracker.logYoursMenuClick()
            MenuSection.SEARCH -> appTracker.logBottomSearchClick()
        }
        fragmentNavigator.showSection(section)
    }

    private fun attachView(
        view: MainView,
        isRestored: Boolean,
        deeplinkContext: DeeplinkContext?
    ) {
        // If onboarding has not been passed and the flavor enables it, the privacy and downloads
        // screens are opened, but the rest of the setup below still runs.
        val isDrmInitialized = appPrefs.isOnboardingPassed()
        if (!isDrmInitialized && appFlavor.isChooseCatalogAndOnboardingEnabled) {
            activityNavigator.goToPrivacy()
            activityNavigator.goToDownloads()
        }
        view.showMenuSections(appFlavor.menuSections)
        view.checkSession()
        // On a recreated screen the player fragment, first-section selection and shortcut logging
        // are skipped, so they happen once per fresh creation.
        if (!isRestored) {
            view.showDravaTec(appPrefs.isDravaTecLarge())

            // first() throws NoSuchElementException if the flavor's section list is empty.
            fragmentNavigator.showSection(appFlavor.menuSections.first())

            deeplinkContext?.let { dc ->
                if (dc.isFromAppShortcut) {
                    appTracker.logAppShortcutOpen()
                }
            }
        }

        // Only whether a playlist is present reaches the view. Because of distinctUntilChanged,
        // moving from one playlist to another sends nothing new, and only a change between none
        // and some changes visibility.
        playedPlaylist.observe().map {
            it.isPresent
        }.distinctUntilChanged().applyFlowableSchedulers().subscribeFlowable(
            onNext = { isActive ->
                enqueue { it.setDravaTecVisible(isActive) }
            },
            subId = PLAYED_PLAYLIST_SUB_ID
        )

        cachePrefs.observeInboxNotificationCount.applyObservableSchedulers().subscribeObservable(
            onNext = { notificationCount ->
                val index = appFlavor.menuSections.indexOf(MenuSection.INBOX)
                enqueue { it.setMenuBadge(index, notificationCount) }
            },
            subId = INBOX_NOTIFICATION_COUNT_SUB_ID
        )

        appPrefs.observeOfflineMode().applyObservableSchedulers().subscribeObservable(
            onNext = { isOfflineModeOn ->
                val offlineNotice = if (isOfflineModeOn) OfflineNotice.OFFLINE_MODE_IS_ON else null
                enqueue { it.showConnectionState(offlineNotice) }
            },
            subId = OFFLINE_MODE_SUB_ID
        )

        cachePrefs.observeServiceMaintenanceOngoing.applyObservableSchedulers().subscribeObservable(
            onNext = { isServiceMaintenanceOngoing ->
                enqueue { it.setMaintenanceVisible(isServiceMaintenanceOngoing) }
            },
            subId = "is_service_maintenance_ongoing_sub_id"
        )

        // An empty progress Optional is passed as null to UpdateState.fromProgress.
        // distinctUntilChanged shows each snack once per state change instead of once per progress
        // value. Only DOWNLOADING and DOWNLOADED are acted on, and the DOWNLOADED snack's action
        // calls completeUpdate.
        inAppUpdateProgress.observe()
            .map { UpdateState.fromProgress(it.getOrNull()) }
            .distinctUntilChanged()
            .applyFlowableSchedulers()
            .subscribeFlowable(
                onNext = { status ->
                    when (status) {
                        UpdateState.DOWNLOADING -> enqueue {
                            dialogNavigator.showSnack(SnackType.IN_APP_UPDATE_DOWNLOADING)
                        }
                        UpdateState.DOWNLOADED -> enqueue {
                            dialogNavigator.showSnack(
                                type = SnackType.IN_APP_UPDATE_DOWNLOADED,
                                action = {
                                    inAppUpdateManagerWrapper.completeUpdate()
                                }
                            )
                        }
                        else -> {}
                    }
                },
                subId = IN_APP_UPDATE_SUB_ID
            )

        // These three completables are started as disposables in turn, and nothing below waits for
        // them to finish.
        checkAnonUserTosAndPpAgreementInteractor.getCompletable().applyCompletableAsDisposable()

        showDialogIfDrmIsMissingInteractor.getCompletable().applyCompletableAsDisposable()

        inAppUpdateInteractor.getCompletable().applyCompletableAsDisposable()

        (deeplinkContext ?: cachePrefs.queuedDeeplinkContext)?.let {
            // A deeplink from the intent wins over one queued by handleDeeplink. The queue is
            // cleared in either case, so a queued link is shown at most once.
            view.showDeeplink(it)
            cachePrefs.queuedDeeplinkContext = null
        }
    }

    /**
     * Ids under which attachView registers its subscriptions.
     */
    companion object {
        private const val PLAYED_PLAYLIST_SUB_ID = "played_playlist_sub_id"
        private const val INBOX_NOTIFICATION_COUNT_SUB_ID = "inbox_notification_count_sub_id"
        private const val OFFLINE_MODE_SUB_ID = "offline_mode_sub_id"
        private const val IN_APP_UPDATE_SUB_ID = "in_app_update_sub_id"
    }
}
