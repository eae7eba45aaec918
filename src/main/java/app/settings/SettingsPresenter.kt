/*
 * Drives the settings screen. bindView first pushes values the presenter can read synchronously
 * (downloaded size, version, account and flavor flags, cached feature flags) straight into the
 * given view. It then starts Rx subscriptions whose results reach the view later through enqueue,
 * each tagged with a fixed subId string. The remaining public methods handle screen actions: most
 * log an event on appTracker, then open a screen or dialog through one of the three navigators or
 * run a completable use case.
 */
package app.settings

import app.auth.RegisterFragment
import app.auth2.UserSession
import app.cache.DownloadedMediaStore
import app.cache.UniversalDataStore
import app.devices.DeviceType
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.ext.filterPresentObservable
import app.ext.formatBytes
import app.model.ModifyAction
import app.model.NavigationOrigin
import app.model.WifiDownloadPolicy
import mvp.lce.RxBasePresenter
import app.notification.base.SchedulersProvider
import app.notification.base.Ticker
import app.offline.OfflineAccess
import app.optional.getOrNull
import app.optional.toOptional
import app.platform.UrlParamRewriter
import app.player.AppPreferences
import app.player.PlayerState
import app.support.SupportMailInfo
import app.usecase.ActivationMethodsSource
import app.usecase.ContactSupportParam
import app.usecase.FlagUseCase
import app.usecase.GetBooleanUseCase
import app.usecase.IsFeatureEnabledUseCase
import app.usecase.PlaybackEventUseCase
import app.usecase.SessionApi
import app.usecase.VisitorCallback
import app.view.BrowseView
import com.elnetec.AppFlavor
import com.elnetec.data.memory.entity.AvailableCatalogs
import com.elnetec.presentation.common.base.host.enums.ContentState
import com.elnetec.presentation.common.enums.ToolbarType
import com.elnetec.presentation.screen.catalog.CatalogActivity
import com.elnetec.presentation.screen.catalog.CatalogCase
import java.util.concurrent.TimeUnit
import login.LoginFragment
import io.reactivex.Single

class SettingsPresenter(
    sp: SchedulersProvider,
    private val flavor: AppFlavor,
    private val appTracker: BrowseView,
    private val activityNavigator: Navigator,
    private val fragmentNavigator: MainScreenView,
    private val dialogNavigator: HostView,
    private val offlineModeLicenseValidator: OfflineAccess,
    private val toggleDrmInteractor: PlaybackEventUseCase,
    private val toggleOfflineModeInteractor: SessionApi,
    private val isKidsFeatureInteractor: GetBooleanUseCase,
    private val isFamilyFeatureInteractor: FlagUseCase,
    private val isDrmControllableInteractor: IsFeatureEnabledUseCase,
    private val visitorInteractor: VisitorCallback,
    private val contactSupportInteractor: ActivationMethodsSource,
    private val urlHelper: UrlParamRewriter,
    private val appPrefs: PlayerState,
    private val cachePrefs: AppPreferences,
    private val userManager: UserSession,
    private val downloadedMediaStore: DownloadedMediaStore,
    private val universalDataStore: UniversalDataStore,
    private val shakeDetector: Ticker,
    private val supportEmailProvider: SupportMailInfo,
    private val prefsVersionInfo: String,
) : RxBasePresenter<SettingsView>(sp) {

    /**
     * Adds up sizeInB over every stored download in a Long and formats the total with formatBytes,
     * so an empty store yields the formatted form of 0. The work runs on the calling thread each
     * time, from bindView and refreshCacheSize.
     */
    private fun calculateDownloadedSize(): String {
        var sizeInB = 0L
        downloadedMediaStore.getAll().forEach {
            sizeInB += it.sizeInB
        }
        return sizeInB.formatBytes()
    }

    private fun bindAppInfo(view: SettingsView) {
        view.setCacheSize(calculateDownloadedSize())
        view.setVersionInfo(prefsVersionInfo)
    }

    private fun bindAccountState(view: SettingsView) {
        val chooseCatalogEnabled = flavor.isChooseCatalogAndOnboardingEnabled
        val registrationVisible = flavor.isRegistrationEnabled
        // The non-null assertion throws if no user is set, so a user must exist before bindView is
        // called.
        val user = userManager.user!!
        val isAnonymous = user.isAnonymous

        // The KIDS flavor never gets the anonymous options, even for an anonymous user.
        val anonymousFlowVisible = isAnonymous && flavor != AppFlavor.KIDS
        val editPasswordVisible = flavor.isChangePasswordEnabled && userManager.sessionId != null

        if (anonymousFlowVisible) {
            view.showAnonymousOptions()
        }

        val editEmailVisible = flavor.isAddOrChangeEmailEnabled

        view.setChooseCatalogVisible(chooseCatalogEnabled && isAnonymous)
        view.setRegistrationVisible(registrationVisible)
        view.setShakeToReportVisible(shakeDetector.isSupported())
        // This receives the negation of anonymousFlowVisible, so it is true exactly when
        // showAnonymousOptions was not called above.
        view.setAnonymousFlowVisible(!anonymousFlowVisible)
        view.setCatalogsAvailable(
            universalDataStore.get("users_available_catalogs", AvailableCatalogs::class.java) != null
        )
        view.setChangeEmailEnabled(!user.isAnonymous && editEmailVisible)
        view.setPasswordChangeVisible(!isAnonymous && editPasswordVisible)
        // Cached flags from cachePrefs are shown at once, and the zip below overwrites them with
        // the use-case results.
        view.setVolumeBoostVisible(cachePrefs.isFamilyFeatureEnabled)
        view.setEditKidsVisible(cachePrefs.isKidsFeatureEnabled)
        // The warning is visible when at least one of the two features is on, for example family
        // true and kids false gives true.
        view.setVolumeBoostWarningVisible(cachePrefs.isFamilyFeatureEnabled || cachePrefs.isKidsFeatureEnabled)
        (
            Single.zip(
                isFamilyFeatureInteractor.getResult(),
                isKidsFeatureInteractor.getResult()
            ) { isFamilyFeature: Boolean, isKidsFeature: Boolean -> isFamilyFeature to isKidsFeature }
        ).applySingleSchedulers().subscribeSingle(
            onSuccess = { features ->
                enqueue {
                    // Single.zip emits only after both use cases succeed, so onSuccess never sees
                    // a partial pair and the cached values stay if either fails.
                    it.setVolumeBoostVisible(features.first)
                    it.setEditKidsVisible(features.second)
                    it.setVolumeBoostWarningVisible(features.first || features.second)
                }
            },
            subId = "get_is_family_and_kids_features_enabled_sub_id"
        )
        isDrmControllableInteractor.getResult().applySingleSchedulers()
            .subscribeSingle(
                onSuccess = { controllable ->
                    enqueue {
                        // Results from asynchronous sources go through enqueue rather than the
                        // view passed to bindView.
                        it.setDrmControllable(controllable)
                    }
                },
                subId = "get_is_drm_controllable_feature_enabled_sub_id"
            )
    }

    private fun observeSettings() {
        appPrefs.observeAutoRewindTimeInS().subscribeObservable(
            onNext = { value ->
                enqueue {
                    it.setAutoRewindTime(value)
                }
            },
            subId = "auto_rewind_time_in_s_sub_id"
        )
        appPrefs.observeDrmEnabled().subscribeObservable(
            onNext = { value ->
                enqueue {
                    it.setDrmEnabled(value)
                }
            },
            subId = "is_drm_enabled_sub_id"
        )
        appPrefs.observeDownloadWaitForWifi().subscribeObservable(
            onNext = { waitForWifi ->
                enqueue {
                    it.setWaitForWifi(waitForWifi)
                }
            },
            subId = "wait_for_wifi_sub_id"
        )
        // Each emission of the offline flag chooses one of three view states: offline with no
        // remaining license time, offline with days left, or not offline.
        appPrefs.observeOfflineMode().subscribeObservable(
            onNext = { isOffline ->
                if (isOffline) {
                    val timeInMillis = offlineModeLicenseValidator.getRemainingMillis()
                    // Exactly zero remaining time shows the plain offline state, and any other
                    // value, negative included, goes to the day count.
                    if (timeInMillis == 0L) {
                        enqueue {
                            it.showOfflineModeEnabled()
                        }
                    } else {
                        // Remaining license time rounded up to whole days
                        val days =
                            (TimeUnit.MILLISECONDS.toDays((timeInMillis - 1).coerceAtLeast(0L)) + 1).toInt()
                        // Worked rounding: 1 ms gives (0 days) + 1 = 1 day, 86 400 000 ms gives 86
                        // 399 999 → 0 + 1 = 1 day, and 86 400 001 ms gives 1 + 1 = 2 days;
                        // negative values clamp to 0 and also show 1 day.
                        enqueue {
                            it.showOfflineDaysLeft(days)
                        }
                    }
                } else {
                    enqueue {
                        it.hideOfflineExpiry()
                    }
                }
            },
            subId = "offline_mode_sub_id"
        )
        // filterPresentObservable lets only present users through, so empty session states never
        // reach the view.
        userManager.observeUser().filterPresentObservable().subscribeObservable(
            onNext = { user ->
                enqueue {
                    // The email wins when present and the phone number is the fallback; both
                    // missing passes null.
                    it.setEmailOrPhone(user.email ?: user.phoneNumber)
                    it.setHasEmail(user.email != null)
                    it.setSupportEmail(supportEmailProvider.supportEmail)
                }
                if (flavor.isChooseCatalogAndOnboardingEnabled && user.isAnonymous) {
                    // For anonymous users in flavors with catalog choice, each user emission
                    // starts a new lookup with no subId, picking the first catalog whose id
                    // matches the user's catalogId.
                    visitorInteractor.getResult().map {
                        it.catalogs.firstOrNull { catalog -> catalog.catalogId == user.catalogId }.toOptional()
                    }.applySingleSchedulers().subscribeSingle { optional ->
                        enqueue {
                            // No matching catalog gives an empty optional and therefore a null
                            // label.
                            it.setCatalogLabel(optional.getOrNull()?.label)
                        }
                    }
                }
            },
            subId = "current_user_sub_id"
        )
    }

    /**
     * The order matters: synchronous values are set first, then subscriptions start that may
     * overwrite them when results arrive.
     */
    fun bindView(view: SettingsView) {
        bindAppInfo(view)
        bindAccountState(view)
        observeSettings()
    }

    /**
     * Recomputes the total synchronously so the view can refresh it after downloads change.
     */
    fun refreshCacheSize(view: SettingsView) {
        view.setCacheSize(calculateDownloadedSize())
    }

    fun onVolumeBoostChanged(value: Boolean) {
        appTracker.logVolumeBoostChange(value)
        // The warning content state is shown only when the value is turned on. Turning it off only
        // logs the change.
        if (value) {
            dialogNavigator.showContentState(ContentState.VOLUME_BOOST_WARNING)
        }
    }

    fun onCacheCleared() {
        appTracker.logChangePasswordClick()
        activityNavigator.goToChangePassword()
    }

    fun onRemoveDownloads() {
        appTracker.logStorageManagerSettingsClick()
        activityNavigator.goToChooseStorage()
    }

    fun onAccountActionClicked() {
        // An active session id selects CHANGE, and its absence selects ADD. The same action is
        // logged and passed to the offer dialog.
        val action = if (userManager.sessionId != null) ModifyAction.CHANGE else ModifyAction.ADD
        appTracker.logEmailSettingsClick(action)

        dialogNavigator.showOffer(action)
    }

    fun onLicensesClicked() {
        appTracker.logAdvancedSettingsClick()
        fragmentNavigator.showFavorites()
    }

    fun onTermsClicked() = fragmentNavigator.showProgress()

    fun openAboutScreen() = activityNavigator.goToAbout()


    fun onWaitForWifiChanged(policy: WifiDownloadPolicy) {
        // Only logs whether the policy is NEVER. The presenter does not store the policy itself.
        appTracker.logDownloadSettingsChange(policy == WifiDownloadPolicy.NEVER)
    }

    fun openFamilyScreen() = fragmentNavigator.showBook(DeviceType.FAMILY)

    fun openKidsScreen() = fragmentNavigator.showBook(DeviceType.KIDS)


    fun setShakeToReportVisible(value: Boolean) {
        appTracker.logAutoplayRecommendedChange(value)
    }

    fun openHelpCenter() {
        val url = flavor.settingsHelpCenterCatalogIdDependentLink
        val token = userManager.accessToken
        // With no access token nothing happens, and no screen opens.
        if (token != null) {
            // The token is passed to withCatalogId together with the flavor's help link, and the
            // resulting URL is opened.
            val catalogSpecificUrl = urlHelper.withCatalogId(url, token)
            activityNavigator.goToHelp(catalogSpecificUrl)
        }
    }

    fun onOfflineModeToggled() {
        // Reads the current DRM flag synchronously. When it is on, the dialog navigator is called;
        // otherwise the DRM use case's completable is run and its disposable is managed by the
        // base presenter.
        if (appPrefs.isDrmEnabled()) {
            dialogNavigator.enableControls()
        } else {
            toggleDrmInteractor.getCompletable().applyCompletableAsDisposable()
        }
    }

    fun openSettingsLogin() {
        val intent = LoginFragment.Args(NavigationOrigin.SETTINGS)
        activityNavigator.goToLogin(intent)
    }

    fun openCatalogChange() {
        activityNavigator.goToCatalogArgs(CatalogActivity.Args(CatalogCase.CHANGE_CATALOG))
    }

    fun showSleepTimerDialog() {
        dialogNavigator.pausePlayback()
    }

    fun showAudioQualityDialog() {
        dialogNavigator.restartView()
    }

    fun onSignOutClicked() {
        appTracker.logLogoutClick()
        dialogNavigator.showShare()
    }

    fun openProfileScreen() = fragmentNavigator.showRetry()
    fun openPreferredLanguages() = fragmentNavigator.showPreferredLanguages(ToolbarType.STATIC)

    fun openCatalogScreen() {
        val intent = RegisterFragment.Args(NavigationOrigin.SETTINGS)
        activityNavigator.goToPlayer(intent)
    }

    fun trackCatalogClick() {
        appTracker.logShakeSnoozeSettingsChange()
    }

    fun onDeleteAccountClicked() {
        appTracker.logSupportClick()
        // The support request is sent with a null parameter.
        contactSupportInteractor.completeOne(ContactSupportParam(null)).applyCompletableAsDisposable()
    }

    fun onToggleOfflineMode() {
        // Starts the offline toggle completable. The resulting state reaches the view through the
        // offline-mode subscription.
        toggleOfflineModeInteractor.getCompletable().applyCompletableAsDisposable()
    }

    companion object
}
