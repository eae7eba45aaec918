/*
 * Builds the "yours" screen model from the recently played use case and feeds it to the view
 * through the LCE binding from the base presenter. Each load maps the result into a new
 * YoursPresModel whose header flags come from the user session, the app flavour and the club
 * visibility provider, then adds the result's items as its products. The presenter also logs and
 * navigates for settings, and turns a non-first resume into a non-pull refresh on the view.
 */
package app.yours

import app.player.AppPreferences
import app.player.PlayerState
import app.browse.ProductListPresenter
import app.download.DownloadConnectionSource
import app.model.ContentSource
import app.auth2.UserSession
import app.dialogs.HostView
import app.dialogs.MainScreenView
import app.dialogs.Navigator
import app.notification.base.SchedulersProvider
import app.usecase.RecentlyPlayedParam
import app.usecase.RecentlyPlayedUseCase
import app.view.BrowseView
import club.ClubVisibility
import com.elnetec.AppFlavor
import javax.inject.Inject
import mvp.lce.LcePresenter

class YoursPresenter @Inject constructor(
        sp: SchedulersProvider,
        dem: DownloadConnectionSource,
        ap: PlayerState,
        cp: AppPreferences,
        private val userManager: UserSession,
        private val appFlavor: AppFlavor,
        private val appTracker: BrowseView,
        private val activityNavigator: Navigator,
        private val clubInfoProvider: ClubVisibility,
        dn: HostView,
        fn: MainScreenView,
        private val getRecentlyPlayedInteractor: RecentlyPlayedUseCase
) :
        ProductListPresenter<YoursView, YoursPresModel>(
                sp, dem, ap, cp, appTracker, dn, fn) {
    override val refreshPolicy = LcePresenter.RefreshPolicy.AFTER_FIRST_SHOW_CONTENT
    override val currentFilter: ContentSource = ContentSource.YOURS
    fun loadData(refresh: Boolean, oldModel: YoursPresModel?) {
        // The refresh flag is passed both to the use case parameter and to the LCE binding.
        getRecentlyPlayedInteractor.singleOne(RecentlyPlayedParam(refresh))
                .map {
                    // The register header is shown only while the session is refreshing and the
                    // flavour enables anonymous auth.
                    YoursPresModel(
                            userManager.isRefreshing && appFlavor.isAnonymousAuthEnabled(),
                            appFlavor.shelfType.isOn(),
                            clubInfoProvider.shouldShowJoinClub(),
                            clubInfoProvider.isClubTabActive()
                    ).apply {
                        products += it.items
                    }
                }
                .applySingleSchedulers()
                .bindLceSub(refresh)
    }

    fun openSettings() {
        // The profile click is logged before navigating to the store.
        appTracker.logProfileClick()
        activityNavigator.goToStore()
    }

    fun refreshIfNeeded(view: YoursView, firstResume: Boolean) {
        if (!firstResume) {
            // Passing false triggers an ordinary reload rather than a pull-to-refresh.
            view.refresh(false)
        }
    }
}
